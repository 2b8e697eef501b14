/*
 * Drives a loaded stage into the result flows by setting its money, time, rating and gameFlow
 * fields directly and then tapping the result buttons. It checks the flow reached, the track, the
 * rating and what ends up in the duckMap and score record stores. afterPass puts a stage straight
 * on its after-pass screen (flow 6) and failed on its failed screen (flow 7). rate runs
 * special_close by itself to test rating thresholds, and stored decodes the single record of a
 * store. Tests that need no earlier saves delete duckMap and score first.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.R;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A cleared stage (flows 4, 5, 6), a failed one (flow 7), the rating bands and the saves.
 * Tests run by name: the last one leaves for the title, which starts the title screen on the
 * canvas's own thread, so no test may follow it in this JVM.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResultTest {

	@Test
	public void aClearedStageIsRatedSavedAndOpensTheNext() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 3);
		// With no ducklings left to deliver, the next frame clears the stage into flow 4 with the
		// win track. gameTime 1 keeps the countdown from ticking in that frame, so the 10 seconds
		// stay whole for the bonus.
		Bench.set(game, "playerMoney", 2500);
		Bench.set(game, "stageTime", 10);
		Bench.set(game, "gameTime", 1);
		Bench.set(game, "stagePassAcross", 0);
		b.frame(game);
		assertEquals(4, Play.flow(game));
		assertEquals(R.raw.new_win, Play.track());
		Play.until(b, game, 5, 20);
		// total 2500 + 150 x 10 s = 4000: rating 1 on stages 1-5
		assertEquals(2500, Bench.getInt(game, "passMoney"));
		assertEquals(10, Bench.getInt(game, "bonusSecond"));
		assertEquals(4000, Bench.getInt(game, "passMoneytemp"));
		assertEquals(1, Bench.getInt(game, "passEva"));
		b.tap(game, 240, 400);
		b.frames(game, 5);
		assertEquals(4000, Bench.getInt(game, "passMoney"));
		b.tap(game, 240, 400);
		Play.until(b, game, 6, 6);

		b.frames(game, 5);
		Play.tap(b, game, "backMapSpr");
		Play.until(b, game, 8, 6);
		// Going back to the map switches to the title track.
		assertEquals(R.raw.new_title, Play.track());
		// a new game (a restart) reads the rating, the score and the opened stage 4 back
		MainGame2 again = new MainGame2(b.kcp, b.g);
		int[] mapArr = (int[]) Bench.get(again, "mapArr");
		// mapArr keeps a cleared stage's rating (1 for stage 3) and 4 for a stage that is open but
		// not yet cleared.
		assertEquals(1, mapArr[3]);
		assertEquals(4, mapArr[4]);
		assertEquals(4000, ((int[]) Bench.get(again, "mapScore"))[3]);
	}

	@Test
	public void afterPassNextLoadsTheNextStage() {
		Bench b = new Bench();
		// afterPass lands directly on flow 6 without passing through flows 4 and 5, so only the
		// buttons' own effects are tested here.
		MainGame2 game = afterPass(b, 3);
		Play.tap(b, game, "nextStageSpr");
		Play.until(b, game, 3, 6);
		assertEquals(4, Bench.getInt(game, "stageLv"));
		assertEquals(4, ((int[]) Bench.get(game, "mapArr"))[4]);
		// The next stage starts fresh: 30 seconds, three crossings to make and three followers.
		assertEquals(30, Bench.getInt(game, "stageTime"));
		assertEquals(3, Bench.getInt(game, "stagePassAcross"));
		assertEquals(3, game.manV.size());
	}

	@Test
	public void afterPassNextFromStage25SavesStage26Open() {
		Bench b = new Bench();
		MainGame2 game = afterPass(b, 25);
		Play.tap(b, game, "nextStageSpr");
		// From stage 25, Next goes to flow 11 instead of a ready screen, and stage 26 is saved as
		// open (4).
		Play.until(b, game, 11, 6);
		assertEquals(4, stored("duckMap")[26]);
	}

	@Test
	public void afterPassReplayReloadsTheSameStage() {
		Bench b = new Bench();
		MainGame2 game = afterPass(b, 3);
		Play.tap(b, game, "restartSpr");
		Play.until(b, game, 3, 6);
		assertEquals(3, Bench.getInt(game, "stageLv"));
		assertEquals(4, ((int[]) Bench.get(game, "mapArr"))[4]);
		// Replay also saves stage 4 as open, in the store as well as in memory.
		assertEquals(4, stored("duckMap")[4]);
		assertEquals(30, Bench.getInt(game, "stageTime"));
		// Replay resets the clock to 30 and the money to 0, discarding the 7 seconds afterPass
		// set.
		assertEquals(0, Bench.getInt(game, "playerMoney"));
		assertEquals(3, game.manV.size());
	}

	@Test
	public void failedYesReplaysTheStage() {
		Bench b = new Bench();
		MainGame2 game = failed(b);
		Play.tap(b, game, "yesSpr");
		Play.until(b, game, 3, 6);
		// Yes reloads stage 3 with the money back at 0 rather than the 900 held when it failed.
		assertEquals(3, Bench.getInt(game, "stageLv"));
		assertEquals(30, Bench.getInt(game, "stageTime"));
		assertEquals(0, Bench.getInt(game, "playerMoney"));
		assertEquals(3, game.manV.size());
		assertFalse((Boolean) Bench.get(game, "sleeping"));
	}

	@Test
	public void ratingBandsFollowTheStageGroup() {
		Bench b = new Bench();
		MainGame2 game = Play.map(b);
		Play.load(b, game, 3);
		// first stage, last stage, and the lowest totals rated 2, 1 and 0
		int[][] groups = { { 1, 5, 2000, 4000, 6000 }, { 6, 10, 3000, 5500, 8000 }, { 11, 15, 3500, 7000, 10000 },
				{ 16, 20, 4000, 8000, 12000 }, { 21, 25, 5000, 9000, 14000 }, { 26, 30, 5500, 10000, 15000 } };
		for (int[] group : groups) {
			// The step is the band's last stage minus its first, so only the first and last stage
			// of each band are tried, for example 1 and 5.
			for (int stage = group[0]; stage <= group[1]; stage += group[1] - group[0]) {
				assertEquals(3, rate(game, stage, 0));
				for (int eva = 2; eva >= 0; eva--) {
					// For stages 1-5: 0 to 1999 rate 3, 2000 to 3999 rate 2, 4000 to 5999 rate 1,
					// and 6000 and up rate 0. eva 2 reads group[2], eva 1 reads group[3] and eva 0
					// reads group[4].
					int low = group[4 - eva];
					assertEquals("stage " + stage + " total " + (low - 1), eva + 1, rate(game, stage, low - 1));
					assertEquals("stage " + stage + " total " + low, eva, rate(game, stage, low));
				}
			}
		}
	}

	@Test
	public void savesAreOverwrittenInPlaceAndReadBack() {
		Bench b = new Bench();
		CommonFunction.delRecord("duckMap");
		CommonFunction.delRecord("score");
		MainGame2 game = new MainGame2(b.kcp, b.g);
		int[] mapArr = (int[]) Bench.get(game, "mapArr");
		int[] mapScore = (int[]) Bench.get(game, "mapScore");
		mapArr[2] = 3;
		mapScore[2] = 1999;
		// Saving twice and then finding exactly one record in each store shows that the second
		// save overwrites the first in place. 123456 needs more than two bytes, so a matching read
		// shows each value is kept as a full four-byte int, and -1 shows that negative values
		// survive too.
		Bench.call(game, "saveMapAndScore");
		mapArr[2] = 0;
		mapArr[3] = 4;
		mapScore[2] = 123456;
		mapScore[30] = -1;
		Bench.call(game, "saveMapAndScore");
		assertArrayEquals(mapArr, stored("duckMap"));
		assertArrayEquals(mapScore, stored("score"));

		MainGame2 again = new MainGame2(b.kcp, b.g);
		assertArrayEquals(mapArr, (int[]) Bench.get(again, "mapArr"));
		assertArrayEquals(mapScore, (int[]) Bench.get(again, "mapScore"));
	}

	@Test
	public void withoutSavesOnlyStageOneIsOpen() {
		Bench b = new Bench();
		CommonFunction.delRecord("duckMap");
		CommonFunction.delRecord("score");
		MainGame2 game = new MainGame2(b.kcp, b.g);
		int[] expected = new int[31];
		Arrays.fill(expected, -1);
		expected[1] = 4;
		// Without saves, only index 1 holds 4. Every other slot, index 0 included, is -1, and
		// every score is 0.
		assertArrayEquals(expected, (int[]) Bench.get(game, "mapArr"));
		assertArrayEquals(new int[31], (int[]) Bench.get(game, "mapScore"));
	}

	/** Runs last (see the class comment). */
	@Test
	public void zFailedNoLeavesForTheTitle() {
		Bench b = new Bench();
		MainGame2 game = failed(b);
		Play.tap(b, game, "noSpr");
		// No stops the game loop and sets MainControl.flow to 5, which untilTitle checks.
		Play.untilTitle(b, game);
	}

	/** Stage 3 on its after-pass buttons (flow 6), rated 2 with 3000. */
	private static MainGame2 afterPass(Bench b, int stage) {
		MainGame2 game = Play.map(b);
		Play.load(b, game, stage);
		Bench.set(game, "stageTime", 7);
		Bench.set(game, "passEva", 2);
		Bench.set(game, "passMoney", 3000);
		// gameFlow is a short field, so the value is boxed as a Short for the reflective set to
		// match its type.
		Bench.set(game, "gameFlow", (short) 6);
		b.frame(game);
		return game;
	}

	/** Stage 3 failed (flow 7), once its yes/no buttons answer. */
	private static MainGame2 failed(Bench b) {
		MainGame2 game = Play.playing(b, 3);
		Bench.set(game, "stageTime", 12);
		Bench.set(game, "playerMoney", 900);
		Bench.set(game, "gameFlow", (short) 7);
		// Setting flow 7 directly skips the timeout. The failed screen then animates until
		// GF7AutoMove turns true, which is allowed up to 40 frames.
		for (int i = 0; i < 40 && !(Boolean) Bench.get(game, "GF7AutoMove"); i++) {
			b.frame(game);
		}
		assertTrue((Boolean) Bench.get(game, "GF7AutoMove"));
		return game;
	}

	/** passEva for a stage cleared with this money and no time left. */
	private static int rate(MainGame2 game, int stage, int money) {
		Bench.set(game, "gameFlow", (short) 4);
		Bench.set(game, "stageLv", stage);
		Bench.set(game, "playerMoney", money);
		Bench.set(game, "stageTime", 0);
		// passEva is set to -1 first, so a call that never assigned it would show -1 instead of
		// the previous stage's rating.
		Bench.set(game, "passEva", -1);
		// special_close is called without a frame, so only its rating is measured and no other
		// step of the game loop runs.
		Bench.call(game, "special_close");
		return Bench.getInt(game, "passEva");
	}

	/** Record 1 of a store: 31 big-endian ints. */
	private static int[] stored(String name) {
		RecordStore rs = RecordStore.openRecordStore(name, false);
		try {
			assertEquals(1, rs.getNumRecords());
			byte[] record = rs.getRecord(1);
			// 124 bytes is 31 ints of 4 bytes each. ByteBuffer reads big-endian by default, which
			// is the layout described above.
			assertEquals(124, record.length);
			int[] values = new int[31];
			ByteBuffer.wrap(record).asIntBuffer().get(values);
			return values;
		} finally {
			rs.closeRecordStore();
		}
	}
}
