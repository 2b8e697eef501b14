/*
 * Builds MainTitle on a Bench twice. The first instance lets its real run() loop go for 300 ms and
 * counts its frames. The second presses key 1 through the kcp's View, then runs a single frame's
 * steps by hand.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.title.KeyCodePerformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The title with the time bar (flow 3): its frames and its keys. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTitleTest {

	@Test
	public void framesLastAtLeast30Ms() {
		Bench b = new Bench();
		MainTitle title = new MainTitle(b.kcp, b.g);
		Bench.runFor(title, 300);
		int frames = Bench.getInt(title, "gameTime");
		// 300 ms at no less than 30 ms a frame allows 10 frames; 11 leaves one for the frame
		// already under way when sleeping is set.
		assertTrue(frames + " frames in 300 ms", frames <= 11);
	}

	/** Key 1 adds 10 to the bar but keeps it within its 60 frames; a tap then shows the bar. */
	@Test
	public void keyOneThenATapShowsAFullBar() {
		Bench b = new Bench();
		MainTitle title = new MainTitle(b.kcp, b.g);
		View view = (View) Bench.get(b.kcp, "view");
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
		KeyCodePerformer.pointPX = 240;
		KeyCodePerformer.pointPY = 400;
		// Called once in this order, then one paint, as a single frame.
		for (String step : new String[] { "pointerWork", "keyWork", "data" }) {
			Bench.call(title, step);
		}
		Bench.call(title, "gamePaint", b.g);
		assertEquals(59, Bench.getInt(title, "barTime"));
		assertTrue((Boolean) Bench.get(title, "isTimeStart"));
	}
}
