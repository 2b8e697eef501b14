/*
 * Stand-in for the MIDP drawing layer this game was written on (no registry serves it):
 * MIDP drawing calls on an android.graphics.Canvas over a Bitmap, plus the layer's setRate.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import javax.microedition.lcdui.game.Sprite;

public class Graphics {

	public static final int HCENTER = 1;
	public static final int TOP = 16;
	public static final int LEFT = 4;

	private final Canvas canvas;
	private final int baseSave;
	private final Paint paint = new Paint();
	private final Font font = new Font();
	private int clipX, clipY, clipWidth, clipHeight;

	/** Logical size and the display size it is shown at (setRate). */
	public int logicalWidth, logicalHeight, displayWidth, displayHeight;

	/**
	 * Public here; in MIDP a Graphics comes only from Image.getGraphics or the canvas.
	 */
	public Graphics(Bitmap target) {
		canvas = new Canvas(target);
		baseSave = canvas.save();
		logicalWidth = displayWidth = target.getWidth();
		logicalHeight = displayHeight = target.getHeight();
		setClip(0, 0, target.getWidth(), target.getHeight());
		setColor(0);
	}

	/**
	 * Not in MIDP: the screens draw on a logicalWidth x logicalHeight canvas that is shown
	 * stretched to displayWidth x displayHeight. Mode 1, the only one the game passes, stretches
	 * both ways.
	 */
	public void setRate(int mode, int logicalWidth, int logicalHeight, int displayWidth, int displayHeight) {
		this.logicalWidth = logicalWidth;
		this.logicalHeight = logicalHeight;
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
		font.paint.setColor(0xff000000 | rgb);
	}

	public void setColor(int red, int green, int blue) {
		setColor((red << 16) | (green << 8) | blue);
	}

	public Font getFont() {
		return font;
	}

	public void setClip(int x, int y, int width, int height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
		canvas.restoreToCount(baseSave);
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public void fillRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/** As in MIDP, the outline covers width + 1 by height + 1 pixels. */
	public void drawRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, paint);
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(new RectF(x, y, x + width, y + height), arcWidth / 2f, arcHeight / 2f, paint);
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(new RectF(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f),
				arcWidth / 2f, arcHeight / 2f, paint);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
	}

	/** ARGB pixels; with processAlpha false every pixel is drawn opaque. */
	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		int[] pixels = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int p = rgbData[offset + row * scanlength + col];
				pixels[row * width + col] = processAlpha ? p : 0xff000000 | p;
			}
		}
		canvas.drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), x, y, null);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_NONE, x, y, anchor);
	}

	/** Draws a region of src turned by one of the Sprite transforms; Sprite paints through this. */
	public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform,
			int xDest, int yDest, int anchor) {
		boolean turned = transform == Sprite.TRANS_ROT270;
		// Only HCENTER is honoured; every other anchor draws as TOP | LEFT, where MIDP would also
		// place by VCENTER, RIGHT, BOTTOM or BASELINE and reject invalid anchors.
		if ((anchor & HCENTER) != 0) {
			xDest -= (turned ? height : width) / 2;
		}
		canvas.save();
		canvas.translate(xDest, yDest);
		// Only these two transforms turn the picture; MIDP's other six, such as TRANS_ROT90 and
		// TRANS_MIRROR, are drawn as TRANS_NONE here.
		if (transform == Sprite.TRANS_MIRROR_ROT180) {
			canvas.translate(0, height);
			canvas.scale(1, -1);
		} else if (turned) {
			canvas.translate(0, width);
			canvas.rotate(-90);
		}
		canvas.drawBitmap(src.bitmap, new Rect(xSrc, ySrc, xSrc + width, ySrc + height),
				new Rect(0, 0, width, height), null);
		canvas.restore();
	}

	public void drawString(String str, int x, int y, int anchor) {
		// As with images, only HCENTER shifts the text; MIDP's BASELINE, BOTTOM and RIGHT anchors
		// are ignored here.
		if ((anchor & HCENTER) != 0) {
			x -= font.stringWidth(str) / 2;
		}
		canvas.drawText(str, x, y + font.ascent(), font.paint);
	}

	public void drawChar(char character, int x, int y, int anchor) {
		drawString(String.valueOf(character), x, y, anchor);
	}
}
