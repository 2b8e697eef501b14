/*
 * Runs the first screen's turnFrame on a Bench for 300 ms and reads its private pressTimeCount
 * field by name, checking that no more than 11 frames fit, so each frame lasts about 30 ms or
 * more.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The first screen (flow 6). */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TurnFrameTest {

	@Test
	public void framesLastAtLeast30Ms() {
		Bench b = new Bench();
		turnFrame first = new turnFrame(b.kcp, b.g);
		Bench.runFor(first, 300);
		// pressTimeCount counts the frames (it wraps only at 1000)
		int frames = Bench.getInt(first, "pressTimeCount");
		// At 30 ms a frame, 300 ms holds 10 whole frames, and the eleventh allows for one frame
		// still running when time is up.
		assertTrue(frames + " frames in 300 ms", frames <= 11);
	}
}
