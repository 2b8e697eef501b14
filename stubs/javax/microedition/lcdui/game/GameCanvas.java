/*
 * Stand-in for the MIDP drawing layer this game was written on (no registry serves it):
 * a game canvas for an Android activity. The screens draw on a fixed 480x800 off-screen
 * image; flushGraphics shows it on a view that fills the activity, stretched to the display
 * size that Graphics.setRate gives. Touches come back in logical coordinates.
 */
package javax.microedition.lcdui.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Graphics;

/**
 * Unlike MIDP's GameCanvas, this does not extend Canvas or Displayable, and it is built on an
 * Activity rather than with suppressKeyEvents.
 */
public class GameCanvas {

	private static final int WIDTH = 480;
	private static final int HEIGHT = 800;

	/** The activity the canvas shows on. */
	public Context context;

	private final Bitmap buffer = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Bitmap shown = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Canvas shownCanvas = new Canvas(shown);
	private final Graphics graphics = new Graphics(buffer);
	private final View view;
	private volatile boolean showPending;
	private int keyState;
	private boolean keyReleased;

	public GameCanvas(final Activity activity) {
		context = activity;
		view = new View(activity) {
			@Override
			protected void onDraw(Canvas canvas) {
				synchronized (shown) {
					canvas.drawBitmap(shown, null,
							new Rect(0, 0, graphics.displayWidth, graphics.displayHeight), null);
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				int x = (int) (event.getX() * graphics.logicalWidth / graphics.displayWidth);
				int y = (int) (event.getY() * graphics.logicalHeight / graphics.displayHeight);
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					pointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					pointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
					pointerReleased(x, y);
					break;
				}
				return true;
			}

			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				synchronized (GameCanvas.this) {
					keyState = gameKey(keyCode);
					keyReleased = false;
				}
				// MIDP's keyPressed and keyReleased callbacks have no counterpart here; key
				// presses reach subclasses only through onKeyDown and getKeyStates.
				return GameCanvas.this.onKeyDown(keyCode, event);
			}

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				synchronized (GameCanvas.this) {
					keyReleased = true;
				}
				return false;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		activity.setContentView(view);
		view.requestFocus();
		activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityResumed(Activity a) {
				if (a == activity) {
					showPending = true;
				}
			}

			public void onActivityPaused(Activity a) {
				if (a == activity) {
					hideNotify();
				}
			}

			public void onActivityDestroyed(Activity a) {
				if (a == activity) {
					a.getApplication().unregisterActivityLifecycleCallbacks(this);
				}
			}

			public void onActivityCreated(Activity a, Bundle b) {
			}

			public void onActivityStarted(Activity a) {
			}

			public void onActivityStopped(Activity a) {
			}

			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}
		});
	}

	/** MIDP's key numbering: -1..-4 arrows, -5 fire, -6/-7 soft keys, '0'..'9', '*', '#'. */
	private static int gameKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return -5;
		case KeyEvent.KEYCODE_SOFT_LEFT:
		case KeyEvent.KEYCODE_MENU:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		default:
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
				return '0' + keyCode - KeyEvent.KEYCODE_0;
			}
			return keyCode;
		}
	}

	/** The logical width, 480, from construction on. */
	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	/**
	 * Shows the off-screen image as it is now; it is neither cleared nor waited for. The first
	 * frame shown after the activity resumes counts as the canvas being shown again.
	 */
	public void flushGraphics() {
		synchronized (shown) {
			shownCanvas.drawBitmap(buffer, 0, 0, null);
		}
		view.postInvalidate();
		if (showPending) {
			showPending = false;
			showNotify();
		}
	}

	/** The key last pressed, in MIDP's numbering; 0 once a released key has been read. */
	public synchronized int getKeyStates() {
		// Unlike MIDP, which returns a mask of bits such as UP_PRESSED and FIRE_PRESSED latched
		// since the last call, this gives a single key code, and only for the last key pressed.
		int state = keyState;
		if (keyReleased) {
			keyState = 0;
		}
		return state;
	}

	/** The view always fills the activity. */
	public void setFullScreenMode(boolean mode) {
	}

	/** Whether the key is used up; false leaves it to the activity. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	/** Called when the activity pauses and the canvas leaves the screen. */
	protected void hideNotify() {
	}

	/** Called with the first frame shown after the activity resumes. */
	protected void showNotify() {
	}
}
