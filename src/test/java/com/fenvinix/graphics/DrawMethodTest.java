/*
 * Checks DrawMethod.drawNumber and drawLeftNumber pixel by pixel. Each test draws into one 480x800
 * image through the method under test and into a second image with plain per-character or
 * per-frame drawing. It then compares the two backing bitmaps, read through Bench.get, with
 * Bitmap.sameAs.
 */
package com.fenvinix.graphics;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;


import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Numbers drawn from the leftmost digit at x: each compared with the same digits drawn one by one. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawMethodTest {

	/**
	 * The two images are separate and the same size, which Bitmap.sameAs needs. The expected
	 * picture is drawn independently of the code under test.
	 */
	private final Image got = Image.createImage(480, 800), want = Image.createImage(480, 800);
	private final Graphics g = got.getGraphics(), w = want.getGraphics();

	@Test
	public void zeroAndNegativeNumbersStartAtX() throws Exception {
		DrawMethod.drawNumber(g, 0, 100, 100);
		w.drawChar('0', 100, 100, 0);
		DrawMethod.drawNumber(g, -45, 100, 200);
		// For -45 the minus sign sits one 16 px cell left of x (100 - 16 = 84), and the digits sit
		// at 100 and 116. So the first digit, not the sign, starts at x.
		w.drawChar('-', 84, 200, 0);
		w.drawChar('4', 100, 200, 0);
		w.drawChar('5', 116, 200, 0);
		assertTrue(((Bitmap) Bench.get(got, "bitmap")).sameAs((Bitmap) Bench.get(want, "bitmap")));
	}

	@Test
	public void leftNumberZeroStartsAtX() throws Exception {
		Image digits = Image.createImage("/images/map_number.png");
		// The digit sheet stacks ten frames vertically, so each frame is the full width and a
		// tenth of the height. The test expects frame 0 for the value 0.
		Sprite spr = new Sprite(digits, digits.getWidth(), digits.getHeight() / 10);
		DrawMethod.drawLeftNumber(g, spr, 0, 100, 100);
		spr.setFrame(0);
		spr.setPosition(100, 100);
		spr.paint(w);
		assertTrue(((Bitmap) Bench.get(got, "bitmap")).sameAs((Bitmap) Bench.get(want, "bitmap")));
	}
}
