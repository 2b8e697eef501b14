/*
 * Plays the part of the Android system around the program. It keeps a stack of activity
 * controllers and moves them through their lifecycle as the program starts or finishes activities;
 * follow is called after every action for this. It also alternates short looper runs with real
 * sleeps so the game thread's clock advances. A SecurityManager installed once per JVM turns the
 * program's System.exit into a flag, and a media stub gives every sound a one-second length.
 */
package com.fenvinix.duckcrossing.tw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of running the program, as Android does it on a device: launches FirstActivity,
 * follows the activities it starts and finishes, lets real time pass while the main looper runs,
 * delivers touches and keys, pauses and resumes, and saves what the screen shows. A System.exit
 * from the program ends it, as on a phone, without ending this JVM.
 */
public class Host {

	/** Set once the program has called System.exit. */
	public static volatile boolean exited;

	static {
		// The empty checkPermission allows everything; otherwise, installing a manager would start
		// denying other permission checks.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The stack is searched for any com.fenvinix class other than Host and its nested
				// classes, so an exit from the program is caught while one from the test tooling
				// is not.
				for (StackTraceElement e : new Throwable().getStackTrace()) {
					if (e.getClassName().startsWith("com.fenvinix.") && !e.getClassName().startsWith(Host.class.getName())) {
						exited = true;
						// exited is set before the exception, and run swallows the exception once
						// exited is true.
						throw new SecurityException("the program called System.exit(" + status + ")");
					}
				}
			}
		});
	}

	/**
	 * The last controller in the list is the top activity, and each started activity is appended
	 * after its starter.
	 */
	public final List<ActivityController<? extends Activity>> running = new ArrayList<>();
	/**
	 * Holds controllers that are already paused and stopped, so that tearing them down skips
	 * straight to destroy.
	 */
	private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

	public Host() {
		// A device decodes the sound files; here every raw sound plays for a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> clip(1000));
	}

	/**
	 * A sound of ms. At its end a looping track starts over once: the shadow's own end event would
	 * start the next pass twice (itself and from its handler), doubling the main queue each pass.
	 */
	private static ShadowMediaPlayer.MediaInfo clip(int ms) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(ms, 0);
		// The shadow's default events are cleared, so this end event is the only one scheduled.
		info.events.clear();
		info.scheduleEventAtOffset(ms, (player, shadow) -> {
			if (player.isLooping()) {
				shadow.setCurrentPosition(0);
				shadow.setCurrentPosition(-shadow.getCurrentPositionRaw()); // at 0 now; the handler schedules the end
			} else {
				// A sound that does not loop stops and then reports completion, as a real player
				// does at its end.
				shadow.doStop();
				shadow.invokeCompletionListener();
			}
		});
		return info;
	}

	/** Launches FirstActivity as the launcher icon would and follows what it starts. */
	public Host launch() {
		// setup takes the new activity through create, start and resume before following what it
		// started.
		run(() -> running.add(Robolectric.buildActivity(FirstActivity.class).setup()));
		follow();
		return this;
	}

	public boolean ended() {
		return exited || running.isEmpty();
	}

	public Activity top() {
		return running.isEmpty() ? null : running.get(running.size() - 1).get();
	}

	/**
	 * A SecurityException is rethrown unless it came from a caught System.exit, so other errors
	 * still fail the test.
	 */
	private void run(Runnable step) {
		try {
			step.run();
		} catch (SecurityException e) {
			if (!exited) {
				throw e;
			}
		}
	}

	/** Starts each activity the top one asked for and ends each one that finished. */
	private void follow() {
		// Each start is handled in device order: the starter pauses, the new activity is set up,
		// and then the starter stops. The loop repeats for chains of starts.
		while (!ended()) {
			ActivityController<? extends Activity> top = running.get(running.size() - 1);
			Intent next = shadowOf(top.get()).getNextStartedActivity();
			if (next == null) {
				break;
			}
			run(() -> {
				top.pause();
				running.add(Robolectric.buildActivity(activityClass(next), next).setup());
				top.stop();
			});
			stopped.add(top);
		}
		// A copy is iterated because finished controllers are removed from running inside the
		// loop. Once the program has exited, nothing is torn down.
		for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
			if (!exited && c.get().isFinishing()) {
				running.remove(c);
				// Stopped controllers go straight to destroy, while the others are paused and
				// stopped first, so no lifecycle step runs twice.
				run(() -> (stopped.remove(c) ? c : c.pause().stop()).destroy());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets ms of real time pass, running the main looper as it goes. */
	public void waitMs(long ms) {
		// The do-while makes at least one pass even for 0 ms. The loop also stops early once the
		// program has ended.
		long end = System.currentTimeMillis() + ms;
		do {
			// The looper advances 10 ms of its own clock, then the thread sleeps 10 ms of real
			// time, so the looper and the game thread move forward together.
			run(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)));
			follow();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (!ended() && System.currentTimeMillis() < end);
	}

	/** A finger down and up at (x, y) in screen pixels. */
	public void tap(int x, int y) {
		// Both events share the down time t, and the up event comes 40 ms after it, with the
		// looper running in between.
		long t = SystemClock.uptimeMillis();
		run(() -> top().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)));
		waitMs(40);
		run(() -> top().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0)));
		follow();
	}

	/** An Android key pressed and released; 4 is Back. */
	public void key(int code) {
		run(() -> top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
		follow();
		// The key is released only if the press did not end the program.
		if (!ended()) {
			run(() -> top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
			follow();
		}
	}

	/** The top activity goes to the background. */
	public void pause() {
		// The top controller is marked as stopped so that a later finish does not pause it again.
		stopped.add(running.get(running.size() - 1));
		run(() -> running.get(running.size() - 1).pause().stop());
	}

	/** The top activity comes back to the front. */
	public void resume() {
		stopped.remove(running.get(running.size() - 1));
		// restart then resume follows the order Android uses when a stopped activity comes back.
		run(() -> running.get(running.size() - 1).restart().resume());
		follow();
	}

	/** What the screen shows now. */
	public Bitmap screen() {
		View decor = top().getWindow().getDecorView();
		// The bitmap has the decor view's current size, so a view that has not been laid out gives
		// zero-sized dimensions and fails here.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	public void shot(String file) throws IOException {
		// Missing parent folders are created before the PNG is written.
		File parent = new File(file).getAbsoluteFile().getParentFile();
		parent.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
