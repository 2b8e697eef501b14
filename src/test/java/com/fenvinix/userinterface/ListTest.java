/*
 * Checks how List handles its selection when emptied. After two items are added and the selection
 * moves to the second, removeAllElements must leave index -1 and a null item, and the next item
 * added must become the selection.
 */
package com.fenvinix.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvinix.duckcrossing.tw.GameRunner;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The list widget: its selection as items come and go. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListTest {

	@Test
	public void aClearedListHasNoSelectionUntilAnItemIsAdded() {
		List list = new List(Image.createImage(480, 800).getGraphics(), 10, 10, 200, 200);
		list.add(new Object[] { "one", "two" });
		// The selection moves off the first item first, so the test shows that clearing resets it
		// rather than leaving an old index.
		list.nextItem();
		list.removeAllElements();
		assertEquals(-1, list.getSelectIndex());
		assertNull(list.getSelectItem());
		list.add("three");
		assertEquals("three", list.getSelectItem());
	}
}
