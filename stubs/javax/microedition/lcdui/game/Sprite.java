/*
 * Stand-in for the MIDP drawing layer this game was written on (no registry serves it):
 * MIDP's Sprite (with the Layer members it inherits there) on this layer's Graphics.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Unlike MIDP, it does not extend Layer, and of the eight Sprite transforms only these three are
 * defined.
 */
public class Sprite {

	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_ROT270 = 6;

	private Image image;
	private int frameWidth, frameHeight, columns, rawFrameCount;
	private int[] sequence;
	private int sequenceIndex;
	private int x, y;
	private boolean visible = true;
	private int transform = TRANS_NONE;
	private int collX, collY, collWidth, collHeight;

	/** The whole image is one frame. */
	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	/** Frames are cut row by row; the image size must be a multiple of the frame size. */
	public Sprite(Image image, int frameWidth, int frameHeight) {
		setImage(image, frameWidth, frameHeight);
	}

	public void setImage(Image image, int frameWidth, int frameHeight) {
		if (frameWidth < 1 || frameHeight < 1 || image.getWidth() % frameWidth != 0
				|| image.getHeight() % frameHeight != 0) {
			throw new IllegalArgumentException("image does not divide into frames");
		}
		int oldCount = rawFrameCount;
		boolean resized = frameWidth != this.frameWidth || frameHeight != this.frameHeight;
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		columns = image.getWidth() / frameWidth;
		rawFrameCount = columns * (image.getHeight() / frameHeight);
		if (rawFrameCount < oldCount || sequence == null) {
			setFrameSequence(null);
		}
		if (resized) {
			defineCollisionRectangle(0, 0, frameWidth, frameHeight);
		}
	}

	public int getRawFrameCount() {
		return rawFrameCount;
	}

	/** null restores the default sequence 0..getRawFrameCount()-1; the index goes back to 0. */
	public void setFrameSequence(int[] frameSequence) {
		if (frameSequence == null) {
			frameSequence = new int[rawFrameCount];
			for (int i = 0; i < rawFrameCount; i++) {
				frameSequence[i] = i;
			}
		}
		// An empty sequence is not rejected here, where MIDP throws IllegalArgumentException.
		for (int frame : frameSequence) {
			if (frame < 0 || frame >= rawFrameCount) {
				throw new ArrayIndexOutOfBoundsException("frame " + frame + " of " + rawFrameCount);
			}
		}
		sequence = frameSequence.clone();
		sequenceIndex = 0;
	}

	public int getFrameSequenceLength() {
		return sequence.length;
	}

	public void setFrame(int sequenceIndex) {
		if (sequenceIndex < 0 || sequenceIndex >= sequence.length) {
			throw new IndexOutOfBoundsException("frame " + sequenceIndex + " of " + sequence.length);
		}
		this.sequenceIndex = sequenceIndex;
	}

	public int getFrame() {
		return sequenceIndex;
	}

	public void nextFrame() {
		sequenceIndex = (sequenceIndex + 1) % sequence.length;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void move(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	private boolean turned() {
		return transform == TRANS_ROT270;
	}

	public int getWidth() {
		return turned() ? frameHeight : frameWidth;
	}

	public int getHeight() {
		return turned() ? frameWidth : frameHeight;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * The reference pixel is the frame's top-left pixel; it keeps its place on the screen, so the
	 * sprite's position moves with the turn.
	 */
	public void setTransform(int transform) {
		// Invalid transform values are not rejected as they are in MIDP; any value but 1 or 6 is
		// treated as TRANS_NONE in size, collision and drawing.
		int[] before = transformedRect(0, 0, 1, 1);
		this.transform = transform;
		int[] after = transformedRect(0, 0, 1, 1);
		x += before[0] - after[0];
		y += before[1] - after[1];
	}

	/** A rectangle of the untransformed frame, as x, y, width, height in the transformed frame. */
	private int[] transformedRect(int rx, int ry, int rw, int rh) {
		switch (transform) {
		case TRANS_MIRROR_ROT180:
			return new int[] { rx, frameHeight - ry - rh, rw, rh };
		case TRANS_ROT270:
			return new int[] { ry, frameWidth - rx - rw, rh, rw };
		default:
			return new int[] { rx, ry, rw, rh };
		}
	}

	public void defineCollisionRectangle(int x, int y, int width, int height) {
		// Negative sizes are kept here, where MIDP throws IllegalArgumentException for them.
		collX = x;
		collY = y;
		collWidth = width;
		collHeight = height;
	}

	/**
	 * Compares the collision rectangles at the sprites' places; hidden sprites never collide.
	 * Pixel-level checking is not done: the game always passes false.
	 */
	public boolean collidesWith(Sprite s, boolean pixelLevel) {
		if (!visible || !s.visible) {
			return false;
		}
		int[] a = transformedRect(collX, collY, collWidth, collHeight);
		int[] b = s.transformedRect(s.collX, s.collY, s.collWidth, s.collHeight);
		int ax = x + a[0], ay = y + a[1], bx = s.x + b[0], by = s.y + b[1];
		return ax < bx + b[2] && bx < ax + a[2] && ay < by + b[3] && by < ay + a[3];
	}

	public void paint(Graphics g) {
		if (visible) {
			int frame = sequence[sequenceIndex];
			g.drawRegion(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight,
					frameWidth, frameHeight, transform, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
