/*
 * Plays stage 2 with its lanes emptied, places the duck, cars and followers where each test needs
 * them, and steps single frames to check a lane crossing, a car hit, a delivery, the gold bonus,
 * running out of time, and cars entering and leaving. The tests read man2MoveDir as 1 while the
 * duck walks, 3 once it drifts in a lane and 0 after a hit has put it back. lane() finds a Road by
 * its x, so the tests rely on stage 2 having lanes at 160 and 230.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.R;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Play (flow 2) on stage 2: lanes at x 160 (cars down) and 230 (cars up), banks up to x 130 and
 * past x 300, three ducklings to deliver.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Test
	public void theDuckCrossesALane() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		Man2 duck = game.man2;
		Road left = lane(game, 160);
		// The tap starts the duck walking toward the lanes, and it has up to 10 frames to enter
		// the first one.
		b.tap(game, 240, 400);
		for (int i = 0; i < 10 && Bench.getInt(game, "man2MoveDir") == 1; i++) {
			b.frame(game);
		}
		// in the lane the duck stops walking and drifts down with the traffic
		assertEquals(3, Bench.getInt(game, "man2MoveDir"));
		int x = duck.manGetX();
		int y = duck.manGetY();
		// The duck's x is inside the left lane, and its middle stays short of the next lane at
		// 230.
		assertTrue(x >= 160 && x + duck.manGetWidth() / 2 <= 230);
		b.frame(game);
		assertEquals(x, duck.manGetX());
		// One frame in the lane leaves x unchanged and moves y down by exactly the lane's speed, 8
		// on stage 2.
		assertEquals(y + left.roadSpeed, duck.manGetY());
		// A second tap sends the duck on. Within five frames the lane marks itself crossed, and
		// the duck is past 195, the middle of the 70 px lane that starts at 160.
		b.tap(game, 240, 400);
		assertTrue(duck.isInRoad);
		for (int i = 0; i < 5 && !left.isAcross; i++) {
			b.frame(game);
		}
		assertTrue(left.isAcross);
		assertFalse(duck.isInRoad);
		assertTrue(duck.manGetX() > 160 + 35);
	}

	@Test
	public void aCarHitCostsMoneyAndSendsTheDuckBack() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		Man2 duck = game.man2;
		b.tap(game, 240, 400);
		for (int i = 0; i < 10 && Bench.getInt(game, "man2MoveDir") != 3; i++) {
			b.frame(game);
		}
		// The hit below takes this 300 to exactly 0, and the money is still 0 once the duck is
		// back on its bank.
		Bench.set(game, "playerMoney", 300);
		Car car = new Car(1, 0);
		// The car is put at the lane's x and the duck's current y, so the next frame finds the two
		// overlapping.
		car.carSetPosition(160, duck.manGetY());
		lane(game, 160).carV.add(car);
		b.frame(game);
		assertEquals(0, Bench.getInt(game, "playerMoney"));
		assertTrue((Boolean) Bench.get(game, "man2IsHitten"));
		assertTrue((Boolean) Bench.get(game, "man2IsHittenTemp"));
		assertEquals(8, duck.manGetState());
		// once the hit animation ends the duck is back on its bank
		for (int i = 0; i < 25 && (Boolean) Bench.get(game, "man2IsHitten"); i++) {
			b.frame(game);
		}
		assertFalse((Boolean) Bench.get(game, "man2IsHittenTemp"));
		assertEquals(Bench.getInt(game, "safeLowAreaX"), duck.manGetX());
		assertEquals(0, Bench.getInt(game, "man2MoveDir"));
		assertEquals(0, Bench.getInt(game, "playerMoney"));
	}

	@Test
	public void aDucklingIsDeliveredOnTheFarBank() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		Man2 duck = game.man2;
		Vector<?> followers = game.manV;
		// The first follower is kept so the test can show that a delivery removes that one in
		// particular.
		Object first = followers.firstElement();
		int high = Bench.getInt(game, "safeHighAreaX");
		// One pixel past safeHighAreaX counts as reaching the far bank. One frame then puts x back
		// at exactly safeHighAreaX, sets the walk direction to 1, drops the followers from 3 to 2
		// and lowers stagePassAcross from 3 to 2, and play goes on.
		duck.manSetPosition(high + 1, duck.manGetY());
		b.frame(game);
		assertEquals(2, followers.size());
		assertNotSame(first, followers.firstElement());
		assertEquals(2, Bench.getInt(game, "stagePassAcross"));
		assertEquals(1, duck.manWalkDir);
		assertEquals(high, duck.manGetX());
		assertEquals(2, Play.flow(game));
	}

	@Test
	public void aGoldDucklingAddsTenSeconds() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		((Man2) game.manV.firstElement()).manType = 2;
		Bench.set(game, "stageTime", 20);
		// With gameTime 1 this frame does not reach the 20th, so the countdown does not tick. The
		// change from 20 to 30 is therefore the gold bonus alone.
		Bench.set(game, "gameTime", 1);
		Man2 duck = game.man2;
		duck.manSetPosition(Bench.getInt(game, "safeHighAreaX") + 1, duck.manGetY());
		b.frame(game);
		assertEquals(30, Bench.getInt(game, "stageTime"));
		assertTrue((Boolean) Bench.get(game, "isGetGoldSecond"));
	}

	@Test
	public void runningOutOfTimeFails() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		// one second is 20 frames: the 20th frame takes the last one
		Bench.set(game, "stageTime", 1);
		// With gameTime 18, the first frame leaves stageTime at 1 and play goes on. The second
		// frame takes the clock to 0, which ends the stage in flow 7 with the lose track.
		Bench.set(game, "gameTime", 18);
		b.frame(game);
		assertEquals(2, Play.flow(game));
		b.frame(game);
		assertEquals(0, Bench.getInt(game, "stageTime"));
		assertEquals(7, Play.flow(game));
		assertEquals(R.raw.new_lose, Play.track());
	}

	@Test
	public void carsEnterAtTheirLaneStartAndLeavePastItsEnd() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		Road down = lane(game, 160);
		Road up = lane(game, 230);
		// Both lanes are allowed to spawn again so that one frame puts exactly one new car in
		// each.
		down.isAddCar = true;
		up.isAddCar = true;
		b.frame(game);
		// a new car is placed before the lane's cars move, so it has moved once
		assertEquals(1, down.carV.size());
		Car top = (Car) down.carV.lastElement();
		// Stage 2's left lane runs down at speed 8: a car starts with its bottom at roadY 80 and
		// after one move sits at 80 - height + 8. The right lane runs up at speed 8: a car starts
		// at 80 + 800 and after one move sits at 872.
		assertEquals(down.roadY - top.carGetHeight() + down.roadSpeed, top.carGetY());
		assertEquals(1, up.carV.size());
		Car bottom = (Car) up.carV.lastElement();
		assertEquals(up.roadY + up.roadHeight - up.roadSpeed, bottom.carGetY());

		Car leavingDown = new Car(1, 0);
		// Each leaving car is placed one move away from where the lane drops it: a down car
		// reaches y 740, and an up car ends 100 px above the lane's top plus its own height.
		leavingDown.carSetPosition(down.roadX, 740 - down.roadSpeed);
		// Each leaving car is inserted ahead of the new car, so the checks show that removing one
		// entry leaves its neighbour in the list.
		down.carV.add(0, leavingDown);
		Car leavingUp = new Car(1, 1);
		leavingUp.carSetPosition(up.roadX, up.roadY - leavingUp.carGetHeight() - 100 + up.roadSpeed);
		up.carV.add(0, leavingUp);
		b.frame(game);
		assertFalse(down.carV.contains(leavingDown));
		assertTrue(down.carV.contains(top));
		assertFalse(up.carV.contains(leavingUp));
		assertTrue(up.carV.contains(bottom));
	}

	private static Road lane(MainGame2 game, int x) {
		for (Object o : game.roadV) {
			if (((Road) o).roadX == x) {
				return (Road) o;
			}
		}
		// The error names the x that was looked for, so a changed stage layout shows up clearly.
		throw new AssertionError("no lane at x " + x);
	}
}
