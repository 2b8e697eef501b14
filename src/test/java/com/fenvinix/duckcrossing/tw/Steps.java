/*
 * Helpers that drive the Host. until polls a condition while the host waits in 50 ms steps,
 * tapUntil taps between polls, and toTitle and toMenu chain them to reach the title menu from a
 * fresh launch. screen and where read every thread's stack to tell which program loop runs, watch
 * records activity lifecycle events, and pixel reads the rendered screen.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.fenvinix.title.MainControl;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: waiting for a condition with a deadline, the screen that runs, and the taps to the title menu. */
final class Steps {

	/** The title menu's up and down arrows and its box (which acts on the top item). */
	static final int[] UP = { 150, 460 }, DOWN = { 150, 780 }, BOX = { 150, 600 };

	private Steps() {
	}

	/** Lets time pass until cond holds or ms have passed; says whether it holds. */
	static boolean until(Host host, BooleanSupplier cond, long ms) {
		// The deadline counts wall-clock time, so a slow host gets fewer polls in the same ms.
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			// On timeout, or once the program has ended, the condition gets one last look, so a
			// condition met by the final wait still counts.
			if (System.currentTimeMillis() > end || host.ended()) {
				return cond.getAsBoolean();
			}
			host.waitMs(50);
		}
		return true;
	}

	/** The screen whose loop the game thread runs now (the innermost screen's run()), or null if none runs. */
	static String screen() {
		// A stack trace lists the innermost frame first, so the first matching run() on a thread
		// is the innermost screen; MainControl's own run() is skipped. Threads come in no set
		// order, so if two threads run screens, either may be reported.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				String c = e.getClassName();
				boolean screenClass = c.startsWith("com.fenvinix.game.") || c.startsWith("com.fenvinix.title.");
				if (screenClass && e.getMethodName().equals("run") && !c.endsWith(".MainControl")) {
					return c.substring(c.lastIndexOf('.') + 1);
				}
			}
		}
		return null;
	}

	/** Where the game thread is (its innermost frames in the program), to explain a failure. */
	static String where() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				// Frames from this test package are skipped, so the answer names the program's
				// code rather than the helpers waiting on it.
				if (e.getClassName().startsWith("com.fenvinix.") && !e.getClassName().startsWith(Steps.class.getPackageName())) {
					return "game thread at " + e;
				}
			}
		}
		return "no game thread";
	}

	/** Taps at (x, y) about every 300 ms until cond holds (a screen ignores taps while it fades in). */
	static boolean tapUntil(Host host, int x, int y, BooleanSupplier cond, long ms) {
		// One poll taps and waits 250 ms, and until adds its own 50 ms, which gives the roughly
		// 300 ms between taps.
		return until(host, () -> {
			if (!cond.getAsBoolean()) {
				host.tap(x, y);
				host.waitMs(250);
			}
			return cond.getAsBoolean();
		}, ms);
	}

	/** Launches the program and goes from the first screen past the logo to the title (MainSelect runs). */
	static Host toTitle() {
		Host host = new Host().launch();
		assertTrue("the first screen runs", until(host, () -> "turnFrame".equals(screen()), 5000));
		assertTrue("a tap leaves the first screen", tapUntil(host, 240, 400, () -> MainControl.flow != 6, 5000));
		assertTrue("the title comes after the logo", until(host, () -> "MainSelect".equals(screen()), 30000));
		host.waitMs(1000);
		return host;
	}

	/** On the title, a tap opens the menu. */
	static Host toMenu() {
		Host host = toTitle();
		tap(host, new int[] { 240, 400 });
		return host;
	}

	/**
	 * From now on, notes each activity's create, resume (and whether it is finishing then) and
	 * destroy in events, and returns the list of activities created.
	 */
	static List<Activity> watch(List<String> events) {
		List<Activity> created = new ArrayList<>();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {
				created.add(a);
				events.add("create " + a.getClass().getSimpleName());
			}

			public void onActivityResumed(Activity a) {
				events.add("resume " + a.getClass().getSimpleName() + (a.isFinishing() ? " finishing" : ""));
			}

			public void onActivityDestroyed(Activity a) {
				events.add("destroy " + a.getClass().getSimpleName());
			}

			public void onActivityStarted(Activity a) {
			}

			public void onActivityPaused(Activity a) {
			}

			public void onActivityStopped(Activity a) {
			}

			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}
		});
		return created;
	}

	/** The colour (0xRRGGBB) the screen shows at (x, y); needs GraphicsMode NATIVE. */
	static int pixel(Host host, int x, int y) {
		return host.screen().getPixel(x, y) & 0xffffff;
	}

	/** A tap, then time for the menu to roll and for the next tap to count. */
	static void tap(Host host, int[] at) {
		host.tap(at[0], at[1]);
		host.waitMs(800);
	}
}
