/*
 * Draws each changeStage fade into a 480x800 offscreen Image and reads the Image's own bitmap. One
 * test counts the calls each fade takes before it reports its end, and runs each fade twice. Two
 * tests sample the grey level at the corners and centre after each frame. One test runs a loading
 * fade on a Bench and times its blocking end call.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The fades every screen change goes through (screens.md, Fades); one overlay frame per call. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeStageTest {

	private final Image screen = Image.createImage(480, 800);
	private final Graphics g = screen.getGraphics();
	/**
	 * The Image's private bitmap, read directly because the fades draw into it.
	 */
	private final Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
	/**
	 * No KeyCodePerformer here; only the fades without loading run on this instance.
	 */
	private final changeStage cs = new changeStage(null, g);

	/** Calls until the fade reports its end; returns how many frames it drew first. */
	private static int frames(BooleanSupplier fade) {
		int n = 0;
		// Counts the false returns; the cap of 100 turns a fade that never ends into a failure
		// instead of a hang.
		while (!fade.getAsBoolean()) {
			n++;
			assertTrue("never ends", n < 100);
		}
		return n;
	}

	@Test
	public void eachFadeDrawsItsNumberOfFramesAndCanRunAgain() {
		Object[][] table = { // name, frames, fade
				{ "drawDisBlack(12)", 3, (BooleanSupplier) () -> cs.drawDisBlack(12, false) },
				{ "drawDisBlack(6)", 6, (BooleanSupplier) () -> cs.drawDisBlack(6, false) },
				{ "drawDisBlack(3)", 11, (BooleanSupplier) () -> cs.drawDisBlack(3, false) },
				{ "drawAllBlack(6)", 6, (BooleanSupplier) () -> cs.drawAllBlack(6) },
				{ "drawAllWhite(12)", 3, (BooleanSupplier) () -> cs.drawAllWhite(12) },
				{ "drawAllWhite(2)", 16, (BooleanSupplier) () -> cs.drawAllWhite(2) },
				{ "drawDisWhite(12)", 3, (BooleanSupplier) () -> cs.drawDisWhite(12, false) },
				{ "drawDisWhite(3)", 11, (BooleanSupplier) () -> cs.drawDisWhite(3, false) }, };
		for (Object[] row : table) {
			BooleanSupplier fade = (BooleanSupplier) row[2];
			assertEquals((String) row[0], row[1], frames(fade));
			// The second run must take as many frames as the first, so each fade resets itself
			// after reporting its end.
			assertEquals(row[0] + " again", row[1], frames(fade));
		}
	}

	private void fill(int rgb) {
		g.setColor(rgb);
		g.fillRect(0, 0, 480, 800);
	}

	private void assertGrey(String what, int level) {
		for (int[] p : new int[][] { { 0, 0 }, { 479, 0 }, { 240, 400 }, { 0, 799 }, { 479, 799 } }) {
			int c = out.getPixel(p[0], p[1]);
			String at = what + " at " + p[0] + "," + p[1] + ": " + Integer.toHexString(c);
			assertEquals(at, 0xff, c >>> 24);
			for (int shift = 0; shift <= 16; shift += 8) {
				// The red, green and blue bytes must each be within 2 of the level, which absorbs
				// rounding in the blend.
				assertEquals(at, level, (c >> shift) & 0xff, 2);
			}
		}
	}

	/** The fade to black darkens the whole screen step by step: alpha 00, 60, C0 over 0x808080. */
	@Test
	public void fadeToBlackDarkensTheWholeScreen() {
		fill(0x808080);
		assertFalse(cs.drawDisBlack(12, false));
		assertGrey("frame 1", 0x80);
		assertFalse(cs.drawDisBlack(12, false));
		// Alpha 0x60 black over 0x80 gives 128 * 159 / 255 = 79 (0x4f); the next frame's alpha
		// 0xc0 then takes 79 to 79 * 63 / 255 = 19.
		int level = 0x80 * (255 - 0x60) / 255;
		assertGrey("frame 2", level);
		assertFalse(cs.drawDisBlack(12, false));
		level = level * (255 - 0xc0) / 255;
		assertGrey("frame 3", level);
		assertTrue(cs.drawDisBlack(12, false));
		assertGrey("the end call draws nothing", level);
	}

	/** drawAllWhite starts from opaque white and thins out; drawDisWhite whitens step by step. */
	@Test
	public void whiteFadesWhitenTheScreen() {
		fill(0x404040);
		assertFalse(cs.drawAllWhite(2));
		assertGrey("drawAllWhite frame 1", 0xff);
		// Refilled so the second frame is measured on the first grey: 0x40 + 191 * 240 / 255 =
		// 243.
		fill(0x404040);
		assertFalse(cs.drawAllWhite(2)); // alpha f0
		assertGrey("drawAllWhite frame 2", 0x40 + (0xff - 0x40) * 0xf0 / 255);

		fill(0x404040);
		assertFalse(cs.drawDisWhite(12, false)); // alpha 00
		assertGrey("drawDisWhite frame 1", 0x40);
		assertFalse(cs.drawDisWhite(12, false)); // alpha 60
		// No refill between these frames, so the layers add up: 64 + 191 * 96 / 255 = 135, then
		// 135 + 120 * 192 / 255 = 225.
		int level = 0x40 + (0xff - 0x40) * 0x60 / 255;
		assertGrey("drawDisWhite frame 2", level);
		assertFalse(cs.drawDisWhite(12, false)); // alpha c0
		assertGrey("drawDisWhite frame 3", level + (0xff - level) * 0xc0 / 255);
	}

	/** With loading on, the end call blocks about 2.4 s and leaves the loading screen shown. */
	@Test
	public void aLoadingFadeEndsOnTheLoadingScreen() throws Exception {
		Bench b = new Bench();
		changeStage loading = new changeStage(b.kcp, b.g);
		for (int i = 0; i < 3; i++) {
			// Three frames, the same count drawDisBlack(12) takes without loading, before the end
			// call.
			assertFalse(loading.drawDisBlack(12, true));
		}
		long t0 = System.currentTimeMillis();
		assertTrue(loading.drawDisBlack(12, true));
		long took = System.currentTimeMillis() - t0;
		// At least 2400 ms for the blocking end call; the 6000 ms ceiling leaves room for a slow
		// machine.
		assertTrue("blocked " + took + " ms", took >= 2400 && took < 6000);
		Bitmap shown = (Bitmap) Bench.get(b.kcp, "buffer");
		Bitmap bar = (Bitmap) Bench.get(Image.createImage("/images/sys_loading.png"), "bitmap");
		assertEquals(0xff000000, shown.getPixel(240, 300));
		// the bar's 3rd frame ("LOADING . . .") after 8 steps, at (bgX, bgY+625)
		for (int[] p : new int[][] { { 300, 10 }, { 200, 85 }, { 340, 50 } }) {
			// The bar sheet is sampled 720 px in and compared with the screen at (60 + x, 705 +
			// y), which is the background origin (60, 80) plus 625 down.
			assertEquals(bar.getPixel(720 + p[0], p[1]), shown.getPixel(60 + p[0], 705 + p[1]));
		}
	}
}
