/*
 * Wraps a single MediaPlayer at a time. initPlayer swaps in a new sound, releasing the old one
 * first, and setVolume works whether or not a player currently exists. The stored volume is
 * reapplied to each new player, while looping has to be set again after each initPlayer.
 */
package com.fenvinix.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource through android.media.MediaPlayer. The volume is kept apart from
 * the player, so it holds across initPlayer and reads back through getVolume (0 is off).
 */
public class MusicPlayer {

	private final Context context;
	private MediaPlayer player;
	private float volume = 1.0f;

	/** An effect player: the sound is chosen later with initPlayer. */
	public MusicPlayer(Context context) {
		this.context = context;
	}

	public MusicPlayer(Context context, int rawId) {
		this(context);
		initPlayer(rawId);
	}

	/** Releases the sound held before and prepares rawId at the current volume. */
	public void initPlayer(int rawId) {
		// The old player is released before a new one is created, so switching sounds never holds
		// two native players.
		closePlayer();
		// MediaPlayer.create returns a player that is already prepared, so it can be started
		// without calling prepare.
		player = MediaPlayer.create(context, rawId);
		player.setVolume(volume, volume);
	}

	public void setRepeat(boolean repeat) {
		player.setLooping(repeat);
	}

	public void setVolume(float volume) {
		this.volume = volume;
		// The null check lets the volume be set before the first initPlayer or after closePlayer.
		// The value is then applied by the next initPlayer.
		if (player != null) {
			player.setVolume(volume, volume);
		}
	}

	public float getVolume() {
		return volume;
	}

	/** The prepared player; null once closed. */
	public MediaPlayer getPlayer() {
		return player;
	}

	/** Releases the player; a second call does nothing. */
	public void closePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
