/*
 * Calls paintStringContentinY directly on a Bench graphics context with one row shown. It returns
 * false while that row is one cell short of full and true once the row is full. The cells per row
 * are found from the font's width of '０' in the 480 px canvas less 8 px.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Text laid out in rows of equal cells, as many to a row as fit the 480 px canvas. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintStringContentTest {

	@Test
	public void aRowHoldsTheCellsThatFit() {
		Bench b = new Bench();
		paintStringContent text = new paintStringContent(b.kcp, b.g);
		// For example, a 16 px '０' gives (480 - 8) / 16 = 29 cells, with integer division dropping
		// the remainder.
		int perRow = (480 - 8) / b.g.getFont().charWidth('０');
		String row = "０".repeat(perRow - 1);
		// one row shown: the page fills once a row is full
		assertFalse(text.paintStringContentinY(row, b.g, 4, 0, row.length(), perRow, 1, 32, 49, 66, 83, 100, 117));
		row += "０";
		assertTrue(text.paintStringContentinY(row, b.g, 4, 0, row.length(), perRow, 1, 32, 49, 66, 83, 100, 117));
	}
}
