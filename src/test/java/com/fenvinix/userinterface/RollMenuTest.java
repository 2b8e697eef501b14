/*
 * Checks the userinterface RollMenu at rest, before any slide. Built over menu1.png at (115,510),
 * it must paint frame 0 in its cell, both with six items on a five-frame sheet and when set
 * vertical. assertFirstItemShown compares three sample points of that cell with the sheet's first
 * 65x60 cell.
 */
package com.fenvinix.userinterface;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;


import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The widget menu over menu1.png (5 frames of 65x60), clipped to the one cell at its x, y. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RollMenuTest {

	private static final int X = 115, Y = 510;

	private final Image screen = Image.createImage(480, 800);
	private final Graphics g = screen.getGraphics();

	private static RollMenu menu() {
		RollMenu m = new RollMenu();
		// menu() calls no setMenu, so the test expects the default order's first item to be frame
		// 0.
		m.initial(X, Y, "/images/menu1.png", 5, 1);
		return m;
	}

	/** The cell shows frame 0 of the sheet, the first item of the default order. */
	private void assertFirstItemShown() throws Exception {
		Bitmap sheet = (Bitmap) Bench.get(Image.createImage("/images/menu1.png"), "bitmap");
		for (int[] p : new int[][] { { 10, 30 }, { 32, 5 }, { 55, 50 } }) {
			// Sheet x is taken as p[0] unchanged because frame 0 starts at x 0.
			assertEquals("pixel " + p[0] + "," + p[1], sheet.getPixel(p[0], p[1]), ((Bitmap) Bench.get(screen, "bitmap")).getPixel(X + p[0], Y + p[1]));
		}
	}

	@Test
	public void moreItemsThanFramesPaintAtRest() throws Exception {
		RollMenu m = menu();
		// Six items against five frames: painting must not fail and must still show item 0, frame
		// 0, in the cell.
		m.setMenu(new byte[] { 0, 1, 2, 3, 4, 1 });
		m.paintMenu(g);
		assertFirstItemShown();
	}

	@Test
	public void aVerticalMenuShowsItsFirstItemInItsCell() throws Exception {
		RollMenu m = menu();
		m.setMenuHori(false);
		m.paintMenu(g);
		assertFirstItemShown();
	}
}
