/*
 * Checks StageData against two tables written out by hand, then checks that MainGame2 turns it
 * into one Road per lane and spawns cars from those roads. BANDS holds what every stage in a block
 * of five shares and is indexed by (stage - 1) / 5. LANES holds each stage's speeds and
 * directions, with an empty row 0 so that stage numbers index it directly. StageData lists lanes
 * rightmost first while BANDS lists them left to right, so rightFirst reverses the band's x's
 * before comparing. roadVLoad and data are reached by name through Bench.call.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The stage bands (stages 1-5 ... 26-30) and the lanes MainGame2 builds from them. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StageDataTest {

	/** lanes' x left to right, safe low/high, background, time, car types, chance, ducks (bgX=60). */
	private static final Object[][] BANDS = {
			{ new int[] { 160, 230 }, 130, 300, "twoRoad.png", 30, 2, 3 },
			{ new int[] { 166, 230, 296 }, 135, 380, "threeRoad.png", 30, 3, 3 },
			{ new int[] { 105, 165, 230, 295 }, 84, 375, "fourRoad.png", 30, 4, 3 },
			{ new int[] { 105, 165, 230, 295 }, 84, 375, "fourRoad.png", 35, 4, 2 },
			{ new int[] { 105, 165, 230, 295, 360 }, 84, 435, "fiveRoad.png", 35, 5, 2 },
			{ new int[] { 105, 165, 230, 295, 360 }, 84, 435, "fiveRoad.png", 50, 5, 2 }, };

	/** Speeds then directions per stage, rightmost lane first (screens.md 2.5.2). */
	private static final int[][][] LANES = { {},
			{ { 6, 7 }, { 0, 1 } }, { { 8, 8 }, { 1, 0 } }, { { 8, 9 }, { 0, 1 } }, { { 10, 9 }, { 1, 0 } },
			{ { 10, 11 }, { 0, 1 } }, { { 6, 7, 8 }, { 0, 1, 0 } }, { { 9, 7, 8 }, { 1, 0, 1 } },
			{ { 9, 10, 11 }, { 0, 1, 0 } }, { { 13, 12, 11 }, { 1, 0, 1 } }, { { 13, 14, 13 }, { 0, 1, 0 } },
			{ { 6, 7, 8, 7 }, { 0, 1, 0, 1 } }, { { 9, 8, 7, 6 }, { 1, 0, 1, 0 } },
			{ { 8, 10, 9, 11 }, { 0, 1, 0, 1 } }, { { 13, 14, 12, 11 }, { 1, 0, 1, 0 } },
			{ { 12, 14, 13, 14 }, { 0, 1, 0, 1 } }, { { 6, 8, 7, 9 }, { 0, 1, 0, 1 } },
			{ { 7, 9, 8, 10 }, { 1, 0, 1, 0 } }, { { 11, 12, 11, 10 }, { 0, 1, 0, 1 } },
			{ { 10, 12, 13, 11 }, { 1, 0, 1, 0 } }, { { 12, 13, 14, 11 }, { 0, 1, 0, 1 } },
			{ { 7, 10, 9, 11, 8 }, { 0, 1, 0, 1, 0 } }, { { 8, 11, 12, 9, 10 }, { 0, 1, 0, 1, 0 } },
			{ { 11, 10, 12, 9, 13 }, { 1, 0, 1, 0, 1 } }, { { 11, 10, 12, 14, 13 }, { 1, 0, 1, 0, 1 } },
			{ { 11, 14, 13, 14, 12 }, { 0, 1, 0, 1, 0 } }, { { 13, 9, 13, 9, 13 }, { 0, 1, 1, 1, 0 } },
			{ { 10, 14, 10, 14, 10 }, { 1, 1, 0, 1, 1 } }, { { 14, 9, 13, 9, 14 }, { 0, 0, 1, 0, 0 } },
			{ { 14, 8, 14, 8, 14 }, { 1, 0, 1, 0, 1 } }, { { 8, 14, 8, 14, 8 }, { 0, 1, 0, 1, 0 } }, };

	private static int[] rightFirst(int[] leftToRight) {
		int[] r = new int[leftToRight.length];
		// For example, {160, 230} becomes {230, 160}.
		for (int i = 0; i < r.length; i++) {
			r[i] = leftToRight[r.length - 1 - i];
		}
		return r;
	}

	/** One table over all 30 stages: the band's layout, time and cars, the stage's speeds and directions. */
	@Test
	public void everyStageFollowsItsBand() {
		new Bench(); // sets DEFAULT_WIDTH 480, screenX 60, screenY 80
		for (int st = 1; st <= 30; st++) {
			Object[] band = BANDS[(st - 1) / 5];
			String at = "stage " + st;
			StageData sd = new StageData(st);
			int[] xs = rightFirst((int[]) band[0]);
			assertEquals(at, st, sd.stageLv);
			assertEquals(at, xs.length, sd.stageRoadNum);
			for (int i = 0; i < xs.length; i++) {
				// Every lane starts at y 80, the same value Road.roadY gets.
				assertArrayEquals(at + " lane " + i, new int[] { xs[i], 80 }, sd.stageRoadXY[i]);
			}
			assertEquals(at, 70, sd.stageRoadWidth);
			assertEquals(at, 800, sd.stageRoadheight);
			assertEquals(at, band[1], sd.safeLowAreaX);
			assertEquals(at, band[2], sd.safeHighAreaX);
			assertEquals(at, band[3], sd.stagebackName);
			assertEquals(at, band[4], sd.stageTime);
			assertEquals(at, 20, sd.countTime);
			assertEquals(at, band[5], sd.stageCarType);
			// Stage 1 alone needs two crossings; every other stage needs three.
			assertEquals(at, st == 1 ? 2 : 3, sd.stagePassAcrossNum);
			assertArrayEquals(at, LANES[st][0], sd.stageRoadSpeed);
			assertArrayEquals(at, LANES[st][1], sd.stageRoadDirection);
			for (int c : sd.stageRoadTempCarChance) {
				assertEquals(at, band[6], c);
			}
			// the banks lie outside every lane
			assertTrue(at, sd.safeLowAreaX < ((int[]) band[0])[0]);
			assertTrue(at, sd.safeHighAreaX > xs[0]);
		}
	}

	/** MainGame2 turns a stage into one Road per lane with that lane's x, speed, direction and car mix. */
	@Test
	public void theGameBuildsOneRoadPerLane() {
		Bench b = new Bench();
		MainGame2 game = new MainGame2(b.kcp, b.g);
		// The third stage of each band is tried, so every layout is covered once.
		for (int st : new int[] { 3, 8, 13, 18, 23, 28 }) {
			StageData sd = new StageData(st);
			// roadV is emptied before each load so that the size counted is this stage's lanes
			// alone.
			game.roadV.removeAllElements();
			Bench.call(game, "roadVLoad", st);
			assertEquals("stage " + st, sd.stageRoadNum, game.roadV.size());
			for (int i = 0; i < sd.stageRoadNum; i++) {
				Road rd = (Road) game.roadV.elementAt(i);
				String at = "stage " + st + " lane " + i;
				assertEquals(at, sd.stageRoadXY[i][0], rd.roadX);
				assertEquals(at, 80, rd.roadY);
				assertEquals(at, 70, rd.roadWidth);
				assertEquals(at, 800, rd.roadHeight);
				assertEquals(at, sd.stageRoadSpeed[i], rd.roadSpeed);
				assertEquals(at, sd.stageRoadDirection[i], rd.roadDirection);
				assertEquals(at + " car types", sd.stageCarType, rd.possibleCar);
				assertEquals(at + " slots per real car", sd.stageRoadTempCarChance[i], rd.roadBlankCar);
				assertTrue(at, rd.isAddCar);
				assertTrue(at, rd.carV.isEmpty());
			}
		}
	}

	/**
	 * The cars a lane spawns while the stage waits to start (flow 3): types 1..stageCarType on
	 * stages 1-25, one forced type on 26-30, blanks in between; down lanes start above the lane,
	 * up lanes below it.
	 */
	@Test
	public void lanesSpawnTheBandsCarTypes() {
		Bench b = new Bench();
		MainGame2 game = new MainGame2(b.kcp, b.g);
		// Stage 3 has two car types to draw from, and stage 28 is in the last band, where every
		// real car has one forced type.
		for (int st : new int[] { 3, 28 }) {
			game.roadV.removeAllElements();
			Bench.call(game, "roadVLoad", st);
			Bench.set(game, "stageLv", st);
			// With flow 3 and stageLv set, data() spawns cars as it does while the stage waits to
			// start.
			Bench.set(game, "gameFlow", (short) 3);
			Set<Integer> types = new HashSet<>();
			// An identity set checks each car once, on the tick it first appears, when it has
			// moved exactly once. A set based on equals could merge distinct cars.
			Set<Object> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
			// The type sets must match exactly, so a type that is not drawn in 400 ticks fails the
			// test.
			for (int tick = 0; tick < 400; tick++) {
				Bench.set(game, "et", 0L); // a data tick is due
				Bench.call(game, "data");
				for (Object o : game.roadV) {
					Road rd = (Road) o;
					for (Object oc : (Vector<?>) rd.carV) {
						if (!seen.add(oc)) {
							continue;
						}
						Car c = (Car) oc;
						types.add(c.carGetType());
						// spawned this tick, then moved once
						int y = rd.roadDirection == 0 ? 80 - c.carGetHeight() + rd.roadSpeed : 880 - rd.roadSpeed;
						String at = "stage " + st + " lane x " + rd.roadX + " dir " + rd.roadDirection;
						assertEquals(at, rd.roadX, c.carGetX());
						assertEquals(at, y, c.carGetY());
					}
				}
			}
			Set<Integer> expected = new HashSet<>();
			// Type 0 stands for the blanks between real cars. Stage 3 adds types 1 and 2, and
			// stage 28 adds only type 3.
			expected.add(0);
			if (st == 3) {
				expected.add(1);
				expected.add(2);
			} else {
				expected.add(3);
			}
			assertEquals("car types seen on stage " + st, expected, types);
		}
	}
}
