/*
 * Drives the title RollMenu, set up by menu() as MainSelect's menu, and checks its selection and
 * painting. roll() paints frame after frame until rollOver() reports the slide finished, and fails
 * after 50 frames so a slide that never ends cannot hang the test. The tests step the order
 * forward and back, check that nothing is selectable mid-slide, and compare painted pixels with
 * cells of menu1.png. Slots are 61 px apart (a 60 px cell plus 1 px), and the tests also cover a
 * menu with more items than frames and a horizontal row.
 */
package com.fenvinix.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;


import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * MainSelect's menu: menu1.png (5 frames of 65x60: exit, -, info, sound, start) in the order
 * start, sound, info, exit, at (115,510) with a 65x245 clip; the top slot is the one chosen.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RollMenuTest {

	private static final int X = 115, Y = 510;

	private final Image screen = Image.createImage(480, 800);
	private final Graphics g = screen.getGraphics();

	private static RollMenu menu() {
		RollMenu m = new RollMenu();
		// The arguments are five frames across and one down, so frame n's cell starts at sheet x =
		// n * 65.
		m.initial(X, Y, "/images/menu1.png", 5, 1);
		// Frame 1 is left out, so the order holds four items.
		m.setMenu(new byte[] { 4, 3, 2, 0 });
		m.setMenuHori(false);
		// 245 px tall holds four 61 px slots (4 * 61 = 244), so all four items fit in the clip.
		m.setMenuClip(X, Y, 65, 245);
		return m;
	}

	/** Paints until the slide has finished; returns the number of frames it took. */
	private int roll(RollMenu m) {
		int frames = 0;
		do {
			m.paintMenu(g);
			frames++;
			assertTrue("the slide never ends", frames < 50);
		} while (!m.rollOver());
		return frames;
	}

	@Test
	public void nextOptionRollsTheNextItemToTheTop() {
		RollMenu m = menu();
		assertEquals(4, m.getSelect());
		// nextOption brings the second item to the top, so the selection walks 4, 3, 2, 0 and
		// wraps back to 4 after four steps.
		int[] expected = { 3, 2, 0, 4 };
		for (int want : expected) {
			m.nextOption();
			roll(m);
			assertEquals(want, m.getSelect());
		}
	}

	@Test
	public void previousOptionRollsTheLastItemToTheTop() {
		RollMenu m = menu();
		// previousOption brings the last item to the top, so the selection walks the order
		// backwards: 0, 2, 3, then 4 again.
		int[] expected = { 0, 2, 3, 4 };
		for (int want : expected) {
			m.previousOption();
			roll(m);
			assertEquals(want, m.getSelect());
		}
	}

	/** MainSelect acts on a menu tap only when rollOver() is true. */
	@Test
	public void notSelectableWhileRolling() {
		RollMenu m = menu();
		// A fresh menu is at rest, so it is selectable before any move.
		assertTrue(m.rollOver());
		m.nextOption();
		assertFalse("right after nextOption", m.rollOver());
		m.paintMenu(g);
		assertFalse("in the middle of the slide", m.rollOver());
		// The paint already done above is counted as well, so frames covers the whole slide from
		// nextOption.
		int frames = 1 + roll(m);
		assertTrue("slides over several frames: " + frames, frames > 2);
		assertTrue(m.rollOver());
		// idle painting changes nothing
		m.paintMenu(g);
		assertTrue(m.rollOver());
		// One nextOption from start leaves sound (frame 3) on top.
		assertEquals(3, m.getSelect());
	}

	/** What the top slot shows after a roll is the item getSelect() answers. */
	@Test
	public void theTopSlotShowsTheSelectedItem() throws Exception {
		RollMenu m = menu();
		Bitmap sheet = (Bitmap) Bench.get(Image.createImage("/images/menu1.png"), "bitmap");
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		m.previousOption();
		g.setColor(0xffffff);
		g.fillRect(0, 0, 480, 800);
		m.paintMenu(g); // the incoming item (exit) slides 30 px in from above the box, clipped
		// Y - 5 is above the clip, so it stays white even though the incoming cell reaches there.
		assertEquals(0xffffffff, out.getPixel(X + 10, Y - 5));
		// Sheet row 36 shows at Y + 5, so after one frame the exit cell's top is 31 px above Y and
		// only its lower part is visible.
		assertEquals(sheet.getPixel(10, 36), out.getPixel(X + 10, Y + 5));
		roll(m);
		g.fillRect(0, 0, 480, 800);
		m.paintMenu(g);
		int frame = m.getSelect();
		assertEquals(0, frame);
		// Three sample points of the top cell: sheet x = frame * 65 + px must match screen x = X +
		// px.
		for (int[] p : new int[][] { { 10, 30 }, { 32, 5 }, { 55, 50 } }) {
			assertEquals("pixel " + p[0] + "," + p[1], sheet.getPixel(frame * 65 + p[0], p[1]),
					out.getPixel(X + p[0], Y + p[1]));
		}
		// the second slot shows the old top item, start (frame 4)
		assertEquals(sheet.getPixel(4 * 65 + 10, 30), out.getPixel(X + 10, Y + 61 + 30));
		// nothing is drawn outside the 65x245 clip
		assertEquals(0xffffffff, out.getPixel(X + 66, Y + 30));
	}

	/** A menu with more items than the sheet has frames paints at rest; the row wraps to the first item. */
	@Test
	public void moreItemsThanFramesPaintAtRest() throws Exception {
		RollMenu m = new RollMenu();
		m.initial(X, 100, "/images/menu1.png", 5, 1);
		m.setMenu(new byte[] { 4, 3, 2, 1, 0, 3 });
		// The clip is 400 px tall, so slot 5, at 100 + 5 * 61 = 405 down to 465, lies inside it.
		// setMenuHori is never called here, so the test relies on the default layout being
		// vertical.
		m.setMenuClip(X, 100, 65, 400);
		Bitmap sheet = (Bitmap) Bench.get(Image.createImage("/images/menu1.png"), "bitmap");
		m.paintMenu(g);
		// slot 5 (the sheet has 5 frames) shows the first item, start
		assertEquals(sheet.getPixel(4 * 65 + 10, 30), ((Bitmap) Bench.get(screen, "bitmap")).getPixel(X + 10, 100 + 5 * 61 + 30));
	}

	/** A horizontal menu lays its items out in a row from its own x. */
	@Test
	public void aHorizontalRowStartsAtTheMenuX() throws Exception {
		RollMenu m = menu();
		m.setMenuHori(true);
		// The clip becomes one 60 px row wide enough for five 66 px steps (5 * 66 = 330).
		m.setMenuClip(X, Y, 330, 60);
		Bitmap sheet = (Bitmap) Bench.get(Image.createImage("/images/menu1.png"), "bitmap");
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		m.paintMenu(g);
		// start (frame 4) at x, then sound (frame 3) one cell and gap to the right
		assertEquals(sheet.getPixel(4 * 65 + 10, 30), out.getPixel(X + 10, Y + 30));
		// X + 66 is one 65 px cell plus a 1 px gap to the right of X.
		assertEquals(sheet.getPixel(3 * 65 + 10, 30), out.getPixel(X + 66 + 10, Y + 30));
	}
}
