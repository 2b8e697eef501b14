/*
 * Paints a timed screen transition: either a fade, which covers the region with one color whose
 * alpha changes, or horizontal shutter bars that shrink or grow. The caller passes the elapsed
 * time to draw each frame. draw paints first and adds the time afterwards, so each frame uses the
 * time accumulated before it. isOver turns true once that total exceeds alltime.
 */
package com.fenvinix.graphics;

import javax.microedition.lcdui.Graphics;

public class TransitionEffect {
	public static final byte FadeIn = 0;

	public static final byte FadeOut = FadeIn + 1;

	public static final byte ShutterOpen = FadeOut + 1;

	public static final byte ShutterClose = ShutterOpen + 1;

	byte type;

	Graphics g;

	long alltime;

	private long time;

	int color;

	int gap = 10;

	int x;

	int y;

	int width;

	int height;

	private int[] rgb;

	public TransitionEffect(Graphics g, byte type, long alltime) {
		this.g = g;
		this.type = type;
		this.alltime = alltime;
		width = g.getClipWidth();
		height = g.getClipHeight();
		// Fades need a one-row buffer as wide as the clip, because drawAllScreen repeats it for
		// every row.
		if (type == FadeIn || type == FadeOut)
			rgb = new int[g.getClipWidth()];
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void start() {
		time = 0;
	}

	public void draw(long time) {
		switch (type) {
		case FadeIn:
			drawFade(true);
			break;
		case FadeOut:
			drawFade(false);
			break;
		case ShutterOpen:
			drawShutter(true);
			break;
		case ShutterClose:
			drawShutter(false);
			break;
		}
		this.time += time;
	}

	public boolean isOver() {
		return time > alltime;
	}

	public void setRegion(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		if (type == FadeIn || type == FadeOut)
			rgb = new int[g.getClipWidth()];
	}

	public void drawFade(boolean in) {
		int dcolor;
		if (in) {
			// The alpha falls from 255 toward 0: with alltime 1000 and time 250, 250*255/1000 is
			// 63, giving alpha 192.
			dcolor = (((int) (((255L - (time * 255) / alltime) & 0xff)) << 24) | color);
		} else {
			dcolor = (((int) (((time * 255) / alltime) & 0xff) << 24) | color);
		}
		DrawMethod.drawAllScreen(g, rgb, dcolor);
	}

	public void drawShutter(boolean show) {
		// The one extra bar covers the remainder: height 95 with gap 10 gives 10 bars starting at
		// offsets 0 through 90.
		int count = height / gap + 1;
		int h;
		if (show) {
			// With gap 10 and alltime 1000, time 300 gives bars 7 high when opening and 3 high
			// when closing.
			h = (int) (gap - gap * time / alltime);
		} else {
			h = (int) (gap * time / alltime);
		}
		g.setColor(color);
		for (int i = 0; i < count; ++i) {
			g.fillRect(x, y + gap * i, width, h);
		}

	}
}
