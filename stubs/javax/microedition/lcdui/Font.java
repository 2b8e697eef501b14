/*
 * Stand-in for the MIDP drawing layer this game was written on (no registry serves it):
 * a text font on android.graphics.Paint, with the members the game calls.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * Unlike MIDP's Font.getFont, each Graphics owns one font, 20 pixels by default.
 */
public class Font {

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Font() {
		paint.setTextSize(20);
	}

	/** Not in MIDP: sets the text size in pixels. */
	public void setSize(int size) {
		paint.setTextSize(size);
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	int ascent() {
		return -paint.getFontMetricsInt().ascent;
	}
}
