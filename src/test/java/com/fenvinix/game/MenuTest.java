/*
 * Puts stage 2 into play, then checks the in-game menu (flow 9) and the continue screen (flow 13)
 * that hideNotify opens: which flow follows each input, whether the countdown holds, the music
 * volumes and the frames of the menu keys. menu() opens the menu with a tap and then waits five
 * frames so the next tap is accepted. tapKey taps the middle of one of the menuKeySpr sprites; the
 * tests use index 0 for title, 1 for credits, 2 for music and 3 for resume. KeyCodePerformer's
 * player, flags and pointer fields are static, so all these tests share them.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import javax.microedition.lcdui.game.Sprite;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pausing play on stage 2: the in-game menu (flow 9) and the continue screen (flow 13).
 * Tests run by name: the last one leaves for the title, which starts the title screen on the
 * canvas's own thread, so no test may follow it in this JVM.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	@Test
	public void aCallPausesPlayUntilATap() {
		Bench b = new Bench();
		MainGame2 game = Play.playing(b, 2);
		// The countdown is read before pausing, so the end of the test can show that 25 frames on
		// the continue screen took nothing off it.
		int time = Bench.getInt(game, "stageTime");
		Bench.call(b.kcp, "hideNotify");
		b.frame(game);
		assertEquals(13, Play.flow(game));
		Bench.call(b.kcp, "showNotify");
		// showNotify alone does not resume play: the game stays on flow 13 until the tap below.
		b.frames(game, 25);
		assertEquals(13, Play.flow(game));
		assertEquals(time, Bench.getInt(game, "stageTime"));
		b.tap(game, 240, 400);
		assertEquals(2, Play.flow(game));
		// Resuming restarts the in-game track, and the player is actually playing.
		assertEquals(R.raw.new_in_game, Play.track());
		assertTrue(KeyCodePerformer.mp.getPlayer().isPlaying());
	}

	@Test
	public void creditsReturnToTheMenu() throws Exception {
		Bench b = new Bench();
		// as MainActivity.onCreate sets them; the credits print them
		MainActivity.pi = b.activity.getPackageManager().getPackageInfo(b.activity.getPackageName(), 0);
		MainActivity.pn = "tw_";
		MainGame2 game = menu(b);
		// The credits block inside tapKey on the test thread. A second thread therefore writes a
		// pointer position into KeyCodePerformer every 300 ms until it is interrupted.
		Thread tapper = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(300);
					KeyCodePerformer.pointPX = 20;
					KeyCodePerformer.pointPY = 20;
				}
			} catch (InterruptedException e) {
				// the credits are over
			}
		});
		tapper.start();
		long start = System.currentTimeMillis();
		try {
			tapKey(b, game, 1);
		} finally {
			tapper.interrupt();
			tapper.join();
		}
		// the credits ran inline until the tapper's first tap
		assertTrue(System.currentTimeMillis() - start >= 300);
		b.frame(game);
		assertEquals(9, Play.flow(game));
		// After the credits the game is back on the menu, the credits key shows frame 1 and the
		// loop is still running.
		assertEquals(1, key(game, 1).getFrame());
		assertFalse((Boolean) Bench.get(game, "sleeping"));
	}

	@Test
	public void musicKeyMutesAndRestores() {
		Bench b = new Bench();
		MainGame2 game = menu(b);
		tapKey(b, game, 2);
		// Muting sets both the music player and the sound-effect player to volume 0 and switches
		// the key to frame 6. The second tap restores volume 1 and frame 2, and the menu stays
		// open.
		assertEquals(0f, KeyCodePerformer.mp.getVolume(), 0f);
		assertEquals(0f, MainGame2.soundPlayer.getVolume(), 0f);
		assertFalse(KeyCodePerformer.isMusic);
		assertEquals(6, key(game, 2).getFrame());
		// Five frames between the two taps let the second tap register.
		b.frames(game, 5);
		tapKey(b, game, 2);
		assertEquals(1f, KeyCodePerformer.mp.getVolume(), 0f);
		assertTrue(KeyCodePerformer.isMusic);
		assertEquals(2, key(game, 2).getFrame());
		assertEquals(9, Play.flow(game));
	}

	@Test
	public void resumeKeyReturnsToPlay() {
		Bench b = new Bench();
		MainGame2 game = menu(b);
		// A second lasts 20 frames (see PlayTest). With gameTime 1, 25 frames of running play
		// would take a second off the clock; on the menu stageTime stays at 17. After resuming,
		// the same 25 frames take it from 17 to 16.
		Bench.set(game, "stageTime", 17);
		Bench.set(game, "gameTime", 1);
		b.frames(game, 25);
		assertEquals(17, Bench.getInt(game, "stageTime"));
		tapKey(b, game, 3);
		assertEquals(2, Play.flow(game));
		b.frames(game, 25);
		assertEquals(16, Bench.getInt(game, "stageTime"));
	}

	/** Runs last (see the class comment). */
	@Test
	public void titleKeyLeavesForTheTitle() {
		Bench b = new Bench();
		MainGame2 game = menu(b);
		tapKey(b, game, 0);
		// The title key stops the game loop (sleeping) and sets MainControl.flow to 5.
		assertTrue((Boolean) Bench.get(game, "sleeping"));
		assertEquals(5, MainControl.flow);
	}

	/** Stage 2 in play, its menu opened by the button at (61..121, 80..140). */
	private static MainGame2 menu(Bench b) {
		MainGame2 game = Play.playing(b, 2);
		// (90, 110) lies inside the menu button at x 61..121 and y 80..140.
		b.tap(game, 90, 110);
		assertEquals(9, Play.flow(game));
		b.frames(game, 5);
		return game;
	}

	private static Sprite key(MainGame2 game, int i) {
		return ((Sprite[]) Bench.get(game, "menuKeySpr"))[i];
	}

	private static void tapKey(Bench b, MainGame2 game, int i) {
		Play.tap(b, game, key(game, i));
	}
}
