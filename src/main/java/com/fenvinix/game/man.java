/*
 * Wraps one LCDUI Sprite cut from a 4 x 3 sheet and drives its frame from wall-clock time. The
 * game calls manFrame, manFrame2 or manFrame3 once per tick: a change of animation jumps to that
 * row's first frame, and otherwise frameStep moves one column on once the delay has passed.
 * manFrame3 also reports the end of a one-shot run through the public startFrame3 flag. An
 * optional second sprite set by manSetRefSprite is drawn in step with this one by manPaint.
 */
package com.fenvinix.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A figure of the cake game (MainGame). The type picks the figure: 0-2 worker, 11-20 customer,
 * 31 and 32 rubbish can, 41 light, 42 money, 43 air bubble, 44 cake maker, 45 dancer, 46 star.
 * Each type has its own sheet, /images/man + type + .png, cut into a 4 x 3 grid. Each row is one
 * animation and each column one frame, so animation n shows frames 4n to 4n+3.
 */
public class man {
	public Sprite manSpr;

	/**
	 * Set by manFrame3 once a non-looping animation has shown its last frame. Only the caller
	 * clears it, which lets the one-shot animation play again.
	 */
	public boolean startFrame3;

	private final int frameCols = 4;// frames in one animation
	private final int frameRows = 3;// animations in one sheet

	private int manType;
	private int anim;// current animation (sheet row)
	private int frame;// current frame within the animation (sheet column)
	private long frameTime;// when the current frame was shown
	private boolean playing3;// a manFrame3 run is under way

	private Sprite refSpr;// drawn over this figure, see manSetRefSprite
	private int refAnim;

	/**
	 * A failed image load is swallowed and leaves manSpr null, so every later sprite call
	 * throws NullPointerException, as in Man2.
	 */
	public man(int type) {
		manType = type;
		try {
			Image temp_img = Image.createImage("/images/man" + type + ".png");
			// The frame size is the sheet size divided by the grid, so a 256 x 96 sheet gives 64 x
			// 32 frames. A sheet whose size does not divide evenly loses the remainder at its
			// right or bottom edge.
			manSpr = new Sprite(temp_img, temp_img.getWidth() / frameCols,
					temp_img.getHeight() / frameRows);
		} catch (IOException e) {
		}
		manSetFrameData(0);
	}

	public int manGetType() {
		return manType;
	}

	public int manGetX() {
		return manSpr.getX();
	}

	public void manSetXY(int x, int y) {
		manSpr.setPosition(x, y);
	}

	public void manMove(int x, int y) {
		manSpr.move(x, y);
	}

	public void manSetVisible(boolean visible) {
		manSpr.setVisible(visible);
	}

	/**
	 * Shows the first frame of animation n (0..2) and restarts its timing.
	 */
	public void manSetFrameData(int n) {
		anim = n;
		frame = 0;
		frameTime = System.currentTimeMillis();
		playing3 = false;
		// The sheet index is row times 4 plus column, so animation 2 starts at frame 8.
		manSpr.setFrame(anim * frameCols + frame);
	}

	/**
	 * Plays animation n in a loop, one frame every delay ms. Called once per game tick.
	 */
	public void manFrame(int n, int delay) {
		manFrame2(true, n, delay);
	}

	/**
	 * Plays animation n, one frame every delay ms. Without loop it stays on the last frame.
	 */
	public void manFrame2(boolean loop, int n, int delay) {
		playing3 = false;
		// Changing animation resets to its first frame without waiting for the delay. Repeating
		// the same animation steps it on.
		if (n != anim) {
			manSetFrameData(n);
		} else {
			frameStep(loop, delay);
		}
	}

	/**
	 * Like manFrame2, but a call after startFrame3 was cleared, or after another animation,
	 * starts animation n again from its first frame. Once a non-looping run has finished,
	 * startFrame3 is set.
	 */
	public void manFrame3(boolean loop, int n, int delay) {
		// playing3 is false after manSetFrameData, after any manFrame2 call and after a finished
		// run, so the next manFrame3 call in any of those cases restarts animation n at frame 0.
		if (!playing3 || n != anim) {
			manSetFrameData(n);
			playing3 = true;
		} else if (frameStep(loop, delay)) {
			// Clearing playing3 means the following manFrame3 call starts the animation again from
			// its first frame.
			playing3 = false;
			startFrame3 = true;
		}
	}

	/**
	 * Advances one frame once delay ms have passed since the last change. Returns true when a
	 * non-looping animation is on its last frame and its time there is up.
	 */
	private boolean frameStep(boolean loop, int delay) {
		long now = System.currentTimeMillis();
		// Time is measured from the last frame change, so ticks shorter than delay leave the frame
		// as it is.
		if (now - frameTime < delay) {
			return false;
		}
		if (frame == frameCols - 1) {
			if (!loop) {
				// On this path neither the frame nor frameTime changes, so the last frame stays on
				// screen.
				return true;
			}
			frame = 0;// 重頭播放
		} else {
			frame++;
		}
		// frameTime becomes the actual time of this step rather than frameTime plus delay, so
		// lateness is not made up. With a delay of 100 and a tick at 130, the next change comes at
		// 230 at the earliest.
		frameTime = now;
		manSpr.setFrame(anim * frameCols + frame);
		return false;
	}

	/**
	 * spr is drawn over this figure whenever the figure is painted and visible, at the same
	 * position and in step with its frames, using animation n of spr's sheet. Workers take the
	 * light this way.
	 */
	public void manSetRefSprite(Sprite spr, int n) {
		refSpr = spr;
		refAnim = n;
	}

	public void manPaint(Graphics g) {
		manSpr.paint(g);
		// Sprite.paint skips hidden sprites, so the check keeps the reference sprite with it.
		if (refSpr != null && manSpr.isVisible()) {
			refSpr.setPosition(manSpr.getX(), manSpr.getY());
			// The reference sprite uses this figure's current column on its own row, so with
			// refAnim 1 and column 2 it shows frame 6. Its sheet therefore needs the same 4-column
			// layout.
			refSpr.setFrame(refAnim * frameCols + frame);
			refSpr.paint(g);
		}
	}
}
