/*
 * Scrollable list of objects drawn inside a bounding box, with every row as tall as the item that
 * wraps to the most lines. add and setSize recompute the row height and the visible row count.
 * nextItem and prevItem move the selection and scroll fist_index, the first visible item, to keep
 * the selection on screen. draw paints the visible rows through drawItem inside a clip that it
 * restores afterwards. index and fist_index are -1 while the list is empty.
 */
package com.fenvinix.userinterface;

import com.fenvinix.graphics.DrawMethod;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class List {
	private void setItemSize() {
		int maxLineCount=0;
		for (int i = 0; i < vector_list.size(); i++) {
			Object obj=vector_list.elementAt(i);
			String data=obj.toString();
			int lineCount=List.getLines(g, data, bound_w);
			maxLineCount=Math.max(maxLineCount, lineCount);
		}
		// The size check keeps an empty list, whose item_h is 0, from dividing by zero. row rounds
		// up, so 100 pixels of 30-pixel rows gives 4 rows, the last one partly shown.
		this.item_h = (g.getFont().getHeight()*maxLineCount);
		if (vector_list.size() > 0) {
			row = (byte) (this.bound_h / this.item_h);
			if (this.bound_h % this.item_h != 0)
				row++;
		}
	}

	private int bound_x;
	private int bound_y;
	private int bound_w = 100;
	private int bound_h = 100;
	private byte row;
	private int item_h;
	private int index = -1;
	private int fist_index = -1;
	private Graphics g;
	
	public Vector vector_list = new Vector();

	
	/**
	 * Starts a new line on '\n' and also wraps before any character that would pass width,
	 * matching the count from getLines.
	 */
	public static void drawLineString(Graphics g, String str, int xStart,
			int yStart, int width) {
		int x_w = 0;
		int y_h = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '\n') {
				x_w = 0;
				y_h += g.getFont().getHeight();
			} else {
				int charWidth = g.getFont().charWidth(str.charAt(i));
				if (x_w + charWidth > width) {
					x_w = 0;
					y_h += g.getFont().getHeight();
					g.drawChar(str.charAt(i), xStart + x_w, yStart + y_h, 0);
					x_w += charWidth;
				} else {
					g.drawChar(str.charAt(i), xStart + x_w, yStart + y_h, 0);
					x_w += charWidth;
				}
			}
		}
	}

	/**
	 * Counts lines the same way drawLineString lays them out, so an empty string still counts as
	 * 1. Example: width 30 with 12-pixel characters wraps "abcd" after b, giving 2.
	 */
	public static int getLines(Graphics g, String str, int width) {
		int x_w = 0;
		int y_h = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '\n') {
				x_w = 0;
				y_h++;
			} else {
				int charWidth = g.getFont().charWidth(str.charAt(i));
				if (x_w + charWidth > width) {
					x_w = 0;
					y_h++;
					x_w += charWidth;
				} else {
					x_w += charWidth;
				}
			}
		}
		return y_h + 1;
	}

	public void setSize(int x, int y, int w, int h) {
		bound_x = x;
		bound_y = y;
		bound_w = w;
		bound_h = h;
		setItemSize();
	}

	public List(Graphics g) {
		this.g = g;
	}

	public List(Graphics g, int x, int y, int w, int h) {
		this.g = g;
		setSize(x, y, w, h);
	}

	public void add(Object item) {
		// The first item becomes both the selection and the first visible row.
		if (vector_list.size() == 0) {
			fist_index = 0;
			index = 0;
			
		}
		vector_list.addElement(item);
		setItemSize();
	}

	public void add(Object[] item) {
		for (int i = 0; i < item.length; i++)
			add(item[i]);
	}

	public void removeAllElements() {
		vector_list.removeAllElements();
		index = -1;
		fist_index = -1;
	}

	public int getX() {
		return bound_x;
	}

	public int getY() {
		return bound_y;
	}

	public int getWidth() {
		return bound_w;
	}

	public int getHeight() {
		return bound_h;
	}
	
	public int getSelectIndex() {
		return index;
	}

	public Object getSelectItem() {
		return (index >= 0 ? vector_list.elementAt(index) : null);
	} 
	public void draw() {
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		// Widens the clip by one pixel on each side so outlines drawn on the box edges stay
		// visible.
		g.setClip(bound_x - 1, bound_y - 1, bound_w + 2, bound_h + 2);
		DrawMethod.drawGradient(g, 0, 0, 0, 110, 110, 110, bound_x, bound_y, bound_w, bound_h + 1);
		if (vector_list.size() > 0)
			for (int i = fist_index; i < Math.min(vector_list.size(), (fist_index + row)); i++)		// limit to the list size...
				drawItem(i, bound_x, bound_y + (i - fist_index) * item_h);
		g.setClip(cx, cy, cw, ch);
	}

	public void setSelectIndex(int index){
		// Stores the value as given and leaves fist_index unchanged.
		this.index=index;
	}
	
	public void prevItem() {
		if (index != -1) {
			if (--index < 0)
				index = 0;
			// Scrolls up one row when the selection moves above the first visible item.
			if (index < (fist_index))
				if (--fist_index < 0)
					fist_index = 0;
		}
	}

	public void nextItem() {
		if (index != -1) {
			if (++index > vector_list.size() - 1)
				index = vector_list.size() - 1;
			int last_index = Math.min(fist_index + row - 1, vector_list
					.size() - 1);
			// Also scrolls when the selection is on the last visible row but that row runs past
			// bound_h. Example: bound_h 100, item_h 30 and row 4 put index 3 at 4*30=120>100, so
			// fist_index becomes 1.
			if (index > last_index
					|| ((index == last_index) && ((index - fist_index + 1) * item_h > bound_h)))
				if (++fist_index > vector_list.size() - 1)
					fist_index = vector_list.size() - 1;
		}
	}

	
	/**
	 * Counts the frames in which the selected item is drawn, and sets the colour of that item's
	 * outline.
	 */
	int waittime;
	
	protected void drawItem(int index, int x,
			int y) {
		DrawMethod.drawGradient(g, 192, 192, 192, 255,255,255, x, y, bound_w -1, item_h);
		if (index == this.index){
			DrawMethod.drawGradient(g, 84, 84, 84, 101,101,101, x, y, bound_w -2, item_h);
			g.setColor(84,84,84);
		}else{
			g.setColor(192,192,192);
		}
		g.drawRect(x, y, bound_w - 1, item_h);
		if (index == this.index){
			g.setColor(0xffffff);
		}else{
			g.setColor(49,38,38);
		}
		drawLineString(g, vector_list.elementAt(index).toString(),x , y,
				this.bound_w);
		if (index == this.index){
			// Every 100th frame the outline is light grey and every other 10th frame a darker
			// grey; otherwise it keeps the white text colour.
			if(waittime%100 == 0){
				g.setColor(154,154,154);
			}else if(waittime%10==0){
				g.setColor(100,100,100);
			}
			g.drawRect(x, y, bound_w - 1, item_h-1);
			waittime++;
		}
	}
}
