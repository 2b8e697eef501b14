/*
 * Steps MainSelect by hand on a Bench, with the logo's player left in KeyCodePerformer.mp. It
 * calls the kcp's hideNotify, runs frames, then calls showNotify. It checks that the continue card
 * holds until a tap at the centre returns the title to gameFlow 3 with the music playing.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The title (flow 5) under a call: the continue card (gameFlow 4) until a tap. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainSelectTest {

	/** n frames of MainSelect.run(), each padded to its 30 ms. */
	private static void frames(Bench b, MainSelect title, int n) {
		for (int i = 0; i < n; i++) {
			for (String step : new String[] { "phoneCallDet2", "pointerWork", "data" }) {
				Bench.call(title, step);
			}
			Bench.call(title, "gamePaint", b.g);
			// 31 ms, just over the frame, so no stepped frame ends early.
			Bench.pause(31);
		}
	}

	@Test
	public void aCallOverSeveralFramesThenATapGoesBackWithTheMusic() {
		Bench b = new Bench();
		// the logo's player, left to the title as Logo360 leaves it
		KeyCodePerformer.mp = new MusicPlayer(b.activity, R.raw.logo);
		MainSelect title = new MainSelect(b.kcp, b.g);
		Bench.call(b.kcp, "hideNotify");
		frames(b, title, 3);
		assertEquals(4, Bench.getInt(title, "gameFlow"));
		Bench.call(b.kcp, "showNotify");
		// Twelve frames after showNotify; only the tap below should end the card.
		frames(b, title, 12);
		KeyCodePerformer.pointPX = 240;
		KeyCodePerformer.pointPY = 400;
		frames(b, title, 1);
		assertEquals(3, Bench.getInt(title, "gameFlow"));
		assertTrue(KeyCodePerformer.mp.getPlayer().isPlaying());
	}
}
