/*
 * Exercises MusicPlayer against Robolectric's ShadowMediaPlayer, reading each wrapped
 * MediaPlayer's state, volumes and looping through shadowOf. The @Before provider gives every data
 * source a 1000 ms length and no preparation delay, so players reach PREPARED at once. The tests
 * cover swapping sounds with initPlayer, the volume carried from one sound to the next, looping,
 * and closing twice.
 */
package com.fenvinix.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The player behind every track and effect (screens.md 2.5.5). */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MusicPlayerTest {

	private Context ctx;

	@Before
	public void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Each effect replaces the one held before, which is released (MainGame2 plays one per tap). */
	@Test
	public void initPlayerReleasesTheSoundItHeld() {
		// The constructor that takes a resource id already holds a prepared player for that sound.
		MusicPlayer p = new MusicPlayer(ctx, R.raw.duck);
		MediaPlayer first = p.getPlayer();
		assertNotNull(first);
		p.initPlayer(R.raw.new_key);
		MediaPlayer second = p.getPlayer();
		assertNotSame(first, second);
		// END is the shadow's state after release(), so the old player has been let go. The new
		// one must be PREPARED so that start() works at once.
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(State.PREPARED, shadowOf(second).getState());
		second.start();
		assertTrue(second.isPlaying());
	}

	/** Muting (volume 0) holds for every later sound, and reads back as 0 for the toggle. */
	@Test
	public void theVolumeHoldsAcrossInitPlayer() {
		// Built without a sound, the player still answers volume 1.0.
		MusicPlayer p = new MusicPlayer(ctx);
		assertEquals(1.0f, p.getVolume(), 0f);
		p.setVolume(0.0f); // before any sound: kept for the first one
		p.initPlayer(R.raw.duck);
		assertEquals(0.0f, p.getVolume(), 0f);
		// Both channels get the stored volume, so a mute covers left and right alike.
		assertEquals(0.0f, shadowOf(p.getPlayer()).getLeftVolume(), 0f);
		assertEquals(0.0f, shadowOf(p.getPlayer()).getRightVolume(), 0f);
		p.initPlayer(R.raw.new_key);
		assertEquals(0.0f, shadowOf(p.getPlayer()).getLeftVolume(), 0f);
		p.setVolume(1.0f); // applies to the sound now held
		assertEquals(1.0f, shadowOf(p.getPlayer()).getLeftVolume(), 0f);
		assertEquals(1.0f, shadowOf(p.getPlayer()).getRightVolume(), 0f);
		// A sound loaded after unmuting keeps 1.0, both in getVolume and on the new MediaPlayer.
		p.initPlayer(R.raw.duck);
		assertEquals(1.0f, p.getVolume(), 0f);
		assertEquals(1.0f, shadowOf(p.getPlayer()).getLeftVolume(), 0f);
	}

	/** Tracks 0, 3 and 4 loop; the logo and tracks 1, 2 play once. */
	@Test
	public void setRepeatLoops() {
		MusicPlayer p = new MusicPlayer(ctx, R.raw.new_title);
		// Looping starts off for a new sound and follows each setRepeat call on the player
		// currently held.
		assertFalse(p.getPlayer().isLooping());
		p.setRepeat(true);
		assertTrue(p.getPlayer().isLooping());
		p.setRepeat(false);
		assertFalse(p.getPlayer().isLooping());
	}

	/** Logo360 closes the player and MainSelect closes it again. */
	@Test
	public void closePlayerReleasesAndASecondCallDoesNothing() {
		MusicPlayer p = new MusicPlayer(ctx, R.raw.logo);
		MediaPlayer mp = p.getPlayer();
		// The player is started first, so closePlayer must release one that is playing.
		mp.start();
		p.closePlayer();
		assertNull(p.getPlayer());
		assertEquals(State.END, shadowOf(mp).getState());
		// A second close with no player held must not throw, and getPlayer stays null.
		p.closePlayer();
		assertNull(p.getPlayer());
		// the player can take a new sound afterwards
		p.initPlayer(R.raw.new_title);
		assertEquals(State.PREPARED, shadowOf(p.getPlayer()).getState());
	}
}
