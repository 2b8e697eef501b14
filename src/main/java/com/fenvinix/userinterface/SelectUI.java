/*
 * Abstract selectable widget whose subclasses draw and step through items, keeping the chosen
 * position in select, which getSelect returns.
 */
package com.fenvinix.userinterface;

import javax.microedition.lcdui.Graphics;

public abstract class SelectUI {
	public int select;
	public abstract void draw(Graphics g);

	public abstract void nextItem();

	public abstract void prevItem();

	public int getSelect() {
		return select;
	}
}
