/*
 * Checks Man2 against Car directly. manGetHitten decides a collision from the top 45 rows of the
 * 48 px frame. manGetDistancetest gives level 1, 2 or 3 for a car by its lane direction and keeps
 * the nearest level until manDistance is reset. Two more tests put the duck in a lane of stage 3
 * in MainGame2 and run one data() step.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The big duck's hit box and danger levels against cars (56x100) in a lane at x=100. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Man2Test {

	private static final int X = 100, Y = 300; // the duck, a 48x48 frame

	private static Man2 duck() {
		Man2 m = new Man2(0);
		m.manSetPosition(X, Y);
		return m;
	}

	private static Car car(int type, int dir, int x, int y) {
		Car c = new Car(type, dir);
		c.carSetPosition(x, y);
		return c;
	}

	@Test
	public void onlyTheTop45PxOfTheFrameCanBeHit() {
		Man2 m = duck();
		assertEquals(48, m.manGetHeight());
		// A car top at Y + 44 touches the duck's 45th and last hittable row; at Y + 45 the car
		// starts on the feet, which never hit.
		assertTrue("car top at duck row 44", m.manGetHitten(car(1, 1, X, Y + 44)));
		assertTrue(m.isHitten);
		assertFalse("car top at duck row 45 (the feet)", m.manGetHitten(car(1, 1, X, Y + 45)));
		assertFalse(m.isHitten);
		// A car at Y - 99 spans Y - 99 to Y, so its bottom row meets the duck's top row; at Y -
		// 100 it ends one row short.
		assertTrue("car bottom 1 px into the duck", m.manGetHitten(car(1, 0, X, Y - 99)));
		assertFalse("car just above", m.manGetHitten(car(1, 0, X, Y - 100)));
		// Across: a 56 px car at X + 47 shares column X + 47, at X + 48 it starts just past the
		// duck, and at X - 56 it ends on X - 1.
		assertTrue("car overlapping the right column", m.manGetHitten(car(2, 1, X + 47, Y)));
		assertFalse("car just right of the duck", m.manGetHitten(car(2, 1, X + 48, Y)));
		assertFalse("car just left of the duck", m.manGetHitten(car(2, 1, X - 56, Y)));
	}

	@Test
	public void aBlankCarNeverCollidesNorCountsAsNear() {
		Man2 m = duck();
		Car blank = car(0, 0, X, Y);
		assertFalse(blank.carIsVisible());
		assertFalse(m.manGetHitten(blank));
		assertEquals(3, m.manGetDistancetest(blank, 0));
		// Reset so the second check starts afresh instead of keeping the first level.
		m.manDistance = 0;
		assertEquals(3, m.manGetDistancetest(blank, 1));
	}

	/** Cars of direction 0 come down from above: near box reaches 36 px above, wider 92 px. */
	@Test
	public void downLaneLevelsLookAbove() {
		// For y = Y - 135 the car's bottom row is Y - 36, the farthest row of the near box; for Y
		// - 191 it is Y - 92, the farthest row of the wider box.
		int[][] cases = { // car y (the car is 100 tall), level
				{ Y - 135, 1 }, // bottom 35 px above the duck's top
				{ Y - 136, 2 }, { Y - 191, 2 }, // inside the wider box only
				{ Y - 192, 3 }, // above both
				{ Y + 44, 1 }, // overlapping the duck
				{ Y + 45, 3 }, // already past, below both boxes
		};
		for (int[] c : cases) {
			Man2 m = duck();
			assertEquals("car at y " + c[0], c[1], m.manGetDistancetest(car(1, 0, X, c[0]), 0));
		}
	}

	/** Cars of direction 1 come up from below: near box reaches 90 px down, wider 135 px. */
	@Test
	public void upLaneLevelsLookBelow() {
		// A car top at Y + 89 is the last of 90 near rows below the duck's top, and Y + 134 the
		// last of the wider 135; at Y - 99 the car's bottom reaches the duck's top row.
		int[][] cases = { { Y + 89, 1 }, { Y + 90, 2 }, { Y + 134, 2 }, { Y + 135, 3 }, { Y - 99, 1 },
				{ Y - 100, 3 } };
		for (int[] c : cases) {
			Man2 m = duck();
			assertEquals("car at y " + c[0], c[1], m.manGetDistancetest(car(1, 1, X, c[0]), 1));
		}
	}

	/** Checking the lane's cars one after another keeps the nearest level until MainGame2 resets it. */
	@Test
	public void theLevelOnlyGetsNearerUntilReset() {
		Man2 m = duck();
		// Y + 100 lies in the wider box (2); the later car at Y + 300 is beyond both boxes yet
		// leaves 2, and Y + 10 brings the level to 1.
		assertEquals(2, m.manGetDistancetest(car(1, 1, X, Y + 100), 1));
		assertEquals(2, m.manGetDistancetest(car(1, 1, X, Y + 300), 1));
		assertEquals(1, m.manGetDistancetest(car(1, 1, X, Y + 10), 1));
		assertEquals(1, m.manGetDistancetest(car(1, 1, X, Y + 300), 1));
		m.manDistance = 0; // what MainGame2 does once the lane is crossed
		assertEquals(3, m.manGetDistancetest(car(1, 1, X, Y + 300), 1));
	}

	/** The distance test leaves the wide box behind; a hit test after it still uses the top 45 px. */
	@Test
	public void aHitTestAfterADistanceTestUsesTheHitBox() {
		Man2 m = duck();
		Car below = car(1, 1, X, Y + 46);
		// Y + 46 is inside the 90 near rows, so level 1, but below the 45 hittable rows, so no
		// hit.
		assertEquals(1, m.manGetDistancetest(below, 1));
		assertFalse(m.manGetHitten(below));
	}

	/** Stage 3 in play, the duck walking right and standing in the left lane (x 160, up-bound). */
	private static MainGame2 inLane(Bench b, Car car) {
		MainGame2 game = new MainGame2(b.kcp, b.g);
		Bench.set(game, "gameBackPicName", "twoRoad.png");
		Bench.call(game, "dataLoad", 3);
		// The boxed types match each field, as Bench.set needs: a Short for gameFlow and a Long
		// for et.
		Object[][] state = { { "stageLv", 3 }, { "stageTime", 30 }, { "countTime", 20 }, { "stagePassAcross", 3 },
				{ "safeLowAreaX", 130 }, { "safeHighAreaX", 300 }, { "playerMoney", 1000 },
				{ "gameFlow", (short) 2 }, { "et", 0L } };
		for (Object[] f : state) {
			Bench.set(game, (String) f[0], f[1]);
		}
		// With no lane adding cars, the test's car is the only one that can meet the duck.
		for (Object o : game.roadV) {
			((Road) o).isAddCar = false;
		}
		Road lane = (Road) game.roadV.elementAt(1);
		assertEquals(160, lane.roadX);
		assertEquals(1, lane.roadDirection);
		lane.carV.addElement(car);
		game.man2.manSetPosition(160, 365);
		return game;
	}

	@Test
	public void inPlayACarOnTheDuckHitsItOnce() {
		Bench b = new Bench();
		// The car at y 305 is 100 tall and covers rows 305 to 404, so it overlaps the duck from
		// the duck's top at 365.
		MainGame2 game = inLane(b, car(1, 1, 160, 365 - 60));
		Bench.call(game, "data");
		assertTrue((Boolean) Bench.get(game, "man2IsHitten"));
		// One hit takes 500 of the 1000 that inLane set.
		assertEquals(500, Bench.getInt(game, "playerMoney"));
		assertEquals(8, game.man2.manGetState());
		assertEquals(0, Bench.getInt(game, "man2MoveDir"));
		Bench.set(game, "et", 0L);
		Bench.call(game, "data");
		assertEquals("the penalty is taken once", 500, Bench.getInt(game, "playerMoney"));
	}

	@Test
	public void inPlayABlankCarLetsTheDuckDriftWithTheLane() {
		Bench b = new Bench();
		MainGame2 game = inLane(b, car(0, 1, 160, 365));
		Bench.call(game, "data");
		assertFalse((Boolean) Bench.get(game, "man2IsHitten"));
		assertEquals(3, Bench.getInt(game, "man2Distance"));
		assertEquals(4, Bench.getInt(game, "man2MoveDir"));
		assertEquals(365 - 9, game.man2.manGetY()); // carried up at the lane's speed
		assertEquals(1100, Bench.getInt(game, "playerMoney")); // a clear step pays 100
	}
}
