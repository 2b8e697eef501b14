/*
 * Builds a plain Activity and a KeyCodePerformer with its Graphics, then lets a test call a
 * screen's frame steps, read and write its private fields and call its private methods by
 * reflection. frame mirrors one pass of MainGame2.run(), tap feeds the static pointer before a
 * frame, and runFor lets a screen's real loop run on its own thread.
 */
package com.fenvinix.game;

import android.app.Activity;

import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs one screen of the game frame by frame on the test thread, in the order its run() loop
 * uses, so that a test can step it and read its state. The canvas's own game thread is parked
 * on a flow that builds no screen.
 */
public class Bench {

	public final Activity activity;
	public final KeyCodePerformer kcp;
	public final Graphics g;

	public Bench() {
		// Every media source reports a 1000 ms length and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Set before the KeyCodePerformer is built, so flow 2 is already in place when its game
		// thread starts.
		MainControl.flow = 2;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		kcp = new KeyCodePerformer(activity);
		g = kcp.getGraphics();
		KeyCodePerformer.isPause = false;
	}

	/** One frame of MainGame2.run(), padded to its 60 ms. */
	public void frame(MainGame2 game) {
		for (String step : new String[] { "phoneCallDet2", "detScreenChg", "pointerWork", "data" }) {
			call(game, step);
		}
		call(game, "gamePaint", g);
		// One ms past the 60 ms frame, so a stepped frame is never shorter than run() would make
		// it.
		pause(61);
	}

	public void frames(MainGame2 game, int n) {
		for (int i = 0; i < n; i++) {
			frame(game);
		}
	}

	/** A tap at logical (x, y), seen by the next frame. */
	public void tap(MainGame2 game, int x, int y) {
		KeyCodePerformer.pointPX = x;
		KeyCodePerformer.pointPY = y;
		frame(game);
	}

	/** Runs a screen's own run() loop on another thread for ms, then ends it by its sleeping flag. */
	public static void runFor(Object screen, long ms) {
		Thread loop = new Thread(() -> call(screen, "run"));
		loop.start();
		pause(ms);
		set(screen, "sleeping", true);
		// join has no timeout, so runFor returns only once run() sees the sleeping flag and
		// returns.
		try {
			loop.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Object o, String name) throws NoSuchFieldException {
		// Walks up from the runtime class, so a field declared in a superclass is found, and a
		// subclass field of the same name wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** A field of o, private ones too. */
	public static Object get(Object o, String name) {
		try {
			return field(o, name).get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static int getInt(Object o, String name) {
		// Read through Number, so byte, short, int and long fields all come back as int.
		return ((Number) get(o, name)).intValue();
	}

	public static void set(Object o, String name, Object value) {
		try {
			// Field.set unboxes but does not narrow, so a short field needs a Short and a long one
			// a Long.
			field(o, name).set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Calls a method of o by name, private ones too; the argument count picks the overload. */
	public static Object call(Object o, String name, Object... args) {
		// Only methods declared on the runtime class itself are searched, and the first one with
		// the right name and argument count is called.
		for (Method m : o.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				try {
					return m.invoke(o, args);
				} catch (java.lang.reflect.InvocationTargetException e) {
					// A RuntimeException from the method is rethrown as it is; any other cause,
					// such as an AssertionError, comes back wrapped in an IllegalStateException.
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("no method " + name);
	}
}
