/*
 * Holds one item's number and a movement state that starts at 0 and is set to 1 once itemAct2
 * brings the item's sprite onto its target. The state is never set back to 0, so after arrival
 * every later itemAct2 call returns true.
 */
package com.fenvinix.game;

import javax.microedition.lcdui.game.Sprite;

/**
 * An item of the cake game (MainGame): an order item, a chosen answer or a choosable item. The
 * item number is the frame the caller draws it with; choosable items are numbered from 100.
 */
public class Item {
	private int type;// item number
	private int state;// 0 = on its way, 1 = at its target

	public Item(int itemnum) {
		this(itemnum, 0);
	}

	public Item(int itemnum, int itemstate) {
		type = itemnum;
		state = itemstate;
	}

	public int itemGetItenNum() {
		return type;
	}

	/**
	 * Moves spr from (curX, curY) toward (targetX, targetY), at most 24 px on each axis per
	 * call, and returns true once it is there. From bgX+255 to bgX+111 that takes 6 calls.
	 */
	public boolean itemAct2(Sprite spr, int curX, int curY, int targetX, int targetY) {
		int step = 24;
		// Each axis is clamped on its own: with 10 px left on x and 100 px on y, x arrives in one
		// call while y moves 24, so the sprite travels diagonally and then straight.
		int x = curX + Math.max(-step, Math.min(step, targetX - curX));
		int y = curY + Math.max(-step, Math.min(step, targetY - curY));
		spr.setPosition(x, y);
		if (x == targetX && y == targetY) {
			// The state is latched here and never cleared, so itemAct2 keeps returning true even
			// if a later call passes a different target.
			state = 1;
		}
		return state == 1;
	}
}
