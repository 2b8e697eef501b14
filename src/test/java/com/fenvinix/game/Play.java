/*
 * Static steps that the game tests chain together. map builds a game and waits on its map. load
 * picks a stage by setting the two fields that a cell tap sets. playing taps past the ready screen
 * and empties the lanes, so no car interferes with a test. until and untilTitle step frames only
 * up to a cap and then assert, so a flow that never arrives fails instead of looping forever.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import javax.microedition.lcdui.game.Sprite;

/** Steps the game tests share: reach a screen, tap a sprite, empty the lanes, name the track. */
final class Play {

	private Play() {
	}

	static int flow(MainGame2 game) {
		return Bench.getInt(game, "gameFlow");
	}

	/** Steps frames until the game shows the flow; fails after max frames. */
	static void until(Bench b, MainGame2 game, int flow, int max) {
		// The loop stops as soon as the flow matches, so it may step no frames at all. The assert
		// then reports the flow actually reached.
		for (int i = 0; i < max && flow(game) != flow; i++) {
			b.frame(game);
		}
		assertEquals("gameFlow", flow, flow(game));
	}

	/** Steps frames until the game ends its loop to leave for the title (MainControl.flow 5). */
	static void untilTitle(Bench b, MainGame2 game) {
		for (int i = 0; i < 6 && !(Boolean) Bench.get(game, "sleeping"); i++) {
			b.frame(game);
		}
		assertTrue((Boolean) Bench.get(game, "sleeping"));
		assertEquals(5, MainControl.flow);
	}

	/** A new game on its map (flow 8), past the 5-frame tap debounce. */
	static MainGame2 map(Bench b) {
		MainGame2 game = new MainGame2(b.kcp, b.g);
		until(b, game, 8, 3);
		b.frames(game, 5);
		return game;
	}

	/** From the map, loads a stage as a tap on its cell does: its talk (stage 1) or ready screen. */
	static void load(Bench b, MainGame2 game, int stage) {
		Bench.set(game, "mapSelectIndex", stage);
		Bench.set(game, "GF8NextStage", true);
		// Stage 1 opens on its talk (flow 12) and every other stage on the ready screen (flow 3),
		// so the target flow depends on the stage.
		until(b, game, stage == 1 ? 12 : 3, 6);
	}

	/** A stage (not 1) in play, flow 2, with its lanes emptied. */
	static MainGame2 playing(Bench b, int stage) {
		MainGame2 game = map(b);
		load(b, game, stage);
		// A tap at the middle of the 480 x 800 canvas leaves the ready screen, and play (flow 2)
		// may take up to 25 frames to start.
		b.tap(game, 240, 400);
		until(b, game, 2, 25);
		clearTraffic(game);
		return game;
	}

	/** Empties every lane; a lane without cars spawns none until a car is put in it. */
	static void clearTraffic(MainGame2 game) {
		for (Object o : game.roadV) {
			Road rd = (Road) o;
			rd.carV.clear();
			// Clearing carV alone is not enough: a lane with isAddCar set spawns a car on its next
			// data tick, as StageDataTest shows for freshly built lanes.
			rd.isAddCar = false;
		}
	}

	static Sprite sprite(MainGame2 game, String name) {
		return (Sprite) Bench.get(game, name);
	}

	/** A tap on the middle of a sprite, where it is now. */
	static void tap(Bench b, MainGame2 game, Sprite s) {
		// The position is read at the moment of the tap, because sprites move between frames.
		b.tap(game, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	static void tap(Bench b, MainGame2 game, String sprite) {
		tap(b, game, sprite(game, sprite));
	}

	/** The raw resource the current track (KeyCodePerformer.mp) plays. */
	static int track() {
		// The Robolectric shadow of the MediaPlayer reports the raw resource it was created from.
		return shadowOf(KeyCodePerformer.mp.getPlayer()).getSourceResId();
	}
}
