/*
 * Each test brings a stage to its cleared state on a Bench, presses one of the after-pass buttons
 * through Play, and follows gameFlow into the ending, checking that the break track plays. The
 * rest of each test checks where the ending leads.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The endings: episode 1 after stage 25 (flow 11) and the final one after stage 30 (flow 10).
 * Tests run by name: the last one leaves for the title, which starts the title screen on the
 * canvas's own thread, so no test may follow it in this JVM.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EndingTest {

	@Test
	public void episodeEndingAfterStage25LeadsToTheMap() {
		Bench b = new Bench();
		MainGame2 game = cleared(b, 25);
		Play.tap(b, game, "backMapSpr");
		Play.until(b, game, 11, 6);
		assertEquals(R.raw.new_break, Play.track());
		b.frames(game, 5);
		b.tap(game, 240, 400);
		Play.until(b, game, 8, 6);
		// cleared set this entry to -1; going through the episode ending leaves it at 4.
		assertEquals(4, ((int[]) Bench.get(game, "mapArr"))[26]);
	}

	@Test
	public void episodeEndingFollowsNextOnStage25() {
		Bench b = new Bench();
		MainGame2 game = cleared(b, 25);
		Play.tap(b, game, "nextStageSpr");
		Play.until(b, game, 11, 6);
		assertEquals(R.raw.new_break, Play.track());
		// The Next button has already moved stageLv on to 26 while the ending runs.
		assertEquals(26, Bench.getInt(game, "stageLv"));
	}

	/** Runs last (see the class comment). */
	@Test
	public void finalEndingAfterStage30LeadsToTheTitle() {
		Bench b = new Bench();
		MainGame2 game = cleared(b, 30);
		Play.tap(b, game, "backMapSpr");
		Play.until(b, game, 10, 6);
		assertEquals(R.raw.new_break, Play.track());
		b.frames(game, 5);
		b.tap(game, 240, 400);
		Play.untilTitle(b, game);
	}

	/** A stage on its after-pass buttons (flow 6), rated 0, the next stage still locked. */
	private static MainGame2 cleared(Bench b, int stage) {
		MainGame2 game = Play.map(b);
		Play.load(b, game, stage);
		// Stage 30 has no next entry to lock.
		if (stage < 30) {
			((int[]) Bench.get(game, "mapArr"))[stage + 1] = -1;
		}
		Bench.set(game, "passEva", 0);
		Bench.set(game, "passMoney", 15000);
		// A Short, because Bench.set cannot narrow an Integer into the short field.
		Bench.set(game, "gameFlow", (short) 6);
		// Five frames run with these values before the caller presses a button.
		b.frames(game, 5);
		return game;
	}
}
