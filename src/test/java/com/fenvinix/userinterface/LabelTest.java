/*
 * Checks that Label wraps its text by recording characters instead of drawing them. The Graphics
 * subclass overrides drawChar to store each character with its x and y, so every position can be
 * compared with a grid of font-width cells. A box three font widths wide must give the rows ABC,
 * DEF and G, each row starting at the first character's x and one font width below the row before.
 */
package com.fenvinix.userinterface;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.fenvinix.core.CommonFunction;
import com.fenvinix.duckcrossing.tw.GameRunner;

import java.util.ArrayList;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The text label: a message wider than the box wraps into rows. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelTest {

	/** Each character drawn, as {character, x, y}. */
	private final java.util.List<int[]> drawn = new ArrayList<>();

	/**
	 * The bitmap only gives the Graphics something to wrap; nothing is read back from it, because
	 * drawChar is replaced.
	 */
	private final Graphics g = new Graphics(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawChar(char c, int x, int y, int anchor) {
			drawn.add(new int[] { c, x, y });
		}
	};

	@Test
	public void eachRowStartsAtTheLeftOnItsOwnLine() {
		Label label = new Label(g, "ABCDEFG");
		int fw = CommonFunction.getFontWidth(g);
		// The height is three rows plus 4 px, enough for all three rows to be drawn.
		label.setSize(fw * 3, fw * 3 + 4); // three characters a row: ABC / DEF / G
		label.draw();
		assertEquals(7, drawn.size());
		int[] a = drawn.get(0);
		for (int i = 0; i < 7; i++) {
			int[] c = drawn.get(i);
			// For G (i = 6), x = a[1] + 0 and y = a[2] + 2 * fw, which is the start of the third
			// row.
			assertEquals("x of " + (char) c[0], a[1] + i % 3 * fw, c[1]);
			assertEquals("y of " + (char) c[0], a[2] + i / 3 * fw, c[2]);
		}
	}
}
