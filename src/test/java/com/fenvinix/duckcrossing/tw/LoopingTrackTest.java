/*
 * Starts a repeating title track with the Host in place, then advances Robolectric's main looper
 * by 20 s in 10 ms slices. After every slice the main message queue must hold two messages or
 * fewer, so looping never piles up callbacks. Afterwards the player must still be playing and must
 * have wrapped round.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.fenvinix.sound.MusicPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/** Under the host, a looping track (the title's, as MainTitle plays it) plays on for as long as the run lasts. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LoopingTrackTest {

	@Test
	public void aLoopingTrackLeavesTheMainQueueSmall() {
		new Host();
		MusicPlayer mp = new MusicPlayer(RuntimeEnvironment.getApplication(), R.raw.new_title);
		mp.setRepeat(true);
		MediaPlayer player = mp.getPlayer();
		player.start();
		ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
		// 2000 slices of 10 ms; checking after each one catches a queue that grows between loops
		// and then drains.
		for (int ms = 10; ms <= 20000; ms += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			assertTrue("queue at " + ms + " ms: " + queue.internalGetSize(), queue.internalGetSize() <= 2);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertTrue("still playing", player.isPlaying());
		// A position of 250 counts only the time since the 20 s mark, so playback restarted
		// exactly there.
		assertEquals("from the top again", 250, player.getCurrentPosition());
	}
}
