/*
 * Drives MainGame2 on its map screen (gameFlow 8) with Bench frames and taps, reading the game's
 * fields by name to check page wrapping, a locked cell and the loading of an open stage. Each test
 * builds its own Bench and game. The game only accepts a tap after a few quiet frames, so every
 * tap follows a wait of five frames. tapCell turns a stage number into a point inside that stage's
 * map cell.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The map (flow 8): page buttons, and the stage cells that load a stage. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {

	@Test
	public void pagesWrapAndAnOpenStageIsChosen() {
		Bench b = new Bench();
		MainGame2 game = new MainGame2(b.kcp, b.g);
		// Three frames are enough for a new game to reach the map.
		b.frames(game, 3);
		assertEquals(8, Bench.getInt(game, "gameFlow"));
		// previous page from page 0 wraps to page 2
		b.frames(game, 5);
		// The third test taps this same point twice and goes from page 0 to page 2 to page 1, so
		// it is the previous-page button.
		b.tap(game, 400, 120);
		assertEquals(2, Bench.getInt(game, "pageNum"));
		// next page from page 2 wraps to page 0 (the button is drawn at y 805, below the canvas)
		b.frames(game, 5);
		Play.tap(b, game, "pressNextSpr");
		assertEquals(0, Bench.getInt(game, "pageNum"));
		b.frames(game, 5);
		Play.tap(b, game, "pressNextSpr");
		assertEquals(1, Bench.getInt(game, "pageNum"));
	}

	@Test
	public void stageOneOpensWithItsTalk() {
		Bench b = new Bench();
		MainGame2 game = Play.map(b);
		tapCell(b, game, 1);
		Play.until(b, game, 12, 6);
		assertEquals(1, Bench.getInt(game, "stageLv"));
		assertTrue((Boolean) Bench.get(game, "isTalkOn"));
		assertEquals(5, Bench.getInt(game, "talkSprIndex"));
	}

	@Test
	public void aLockedCellDoesNothingAndAnOpenOneIsReady() {
		Bench b = new Bench();
		MainGame2 game = Play.map(b);
		int[] mapArr = (int[]) Bench.get(game, "mapArr");
		// Stage 2 gets -1, the value every unsaved stage holds, and stage 12 gets 4, the value the
		// open stage 1 holds.
		mapArr[2] = -1;
		mapArr[12] = 4;
		tapCell(b, game, 2);
		b.frames(game, 5);
		assertFalse((Boolean) Bench.get(game, "GF8NextStage"));
		assertEquals(8, Play.flow(game));
		// page 1 holds stages 11..20 in the same cells as page 0
		b.tap(game, 400, 120);
		b.frames(game, 5);
		b.tap(game, 400, 120);
		assertEquals(1, Bench.getInt(game, "pageNum"));
		b.frames(game, 5);
		tapCell(b, game, 12);
		// Stage 12 is not stage 1, so it goes straight to the ready screen (flow 3) with no talk
		// (flow 12).
		Play.until(b, game, 3, 6);
		assertEquals(12, Bench.getInt(game, "stageLv"));
		assertEquals(30, Bench.getInt(game, "stageTime"));
		// Stage 12 is in the 11-15 band, which has four lanes, so four Road objects are built.
		assertEquals(4, game.roadV.size());
		assertFalse((Boolean) Bench.get(game, "isTalkOn"));
	}

	private static void tapCell(Bench b, MainGame2 game, int stage) {
		// mapSprXY is indexed by stage number and holds each cell's top-left corner, so the tap
		// lands 50 px right of and below that corner.
		int[] xy = ((int[][]) Bench.get(game, "mapSprXY"))[stage];
		b.tap(game, xy[0] + 50, xy[1] + 50);
	}
}
