/*
 * Drives a full launch through Host and presses Back twice. On the first screen the activity stack
 * must stay unchanged; on the title menu, Back must finish MainActivity and reopen the splash with
 * the from-main extra. That splash must finish without starting anything, and the run then ends.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.fenvinix.title.MainControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Back: on the first screen the canvas keeps it; later it reopens the splash marked as coming from
 * the game, which closes without starting the game again, and the program ends.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BackKeyTest {

	@Test
	public void backIsKeptOnTheFirstScreenAndEndsTheProgramLater() {
		List<String> events = new ArrayList<>();
		// events collects lifecycle entries such as "create MainActivity", and created receives
		// each activity as it is built.
		List<Activity> created = Steps.watch(events);
		Host host = new Host().launch();
		// Waits up to 5 s for the first screen to be reported before pressing Back.
		assertTrue(Steps.until(host, () -> "turnFrame".equals(Steps.screen()), 5000));
		Activity main = host.top();

		host.key(KeyEvent.KEYCODE_BACK);
		host.waitMs(500);
		assertEquals("Back is kept on the first screen", List.of(main), tops(host));
		assertFalse(main.isFinishing() || Host.exited);

		// Tapping the screen centre repeatedly moves the game off flow 6. The test then allows up
		// to 30 s for the title menu.
		assertTrue(Steps.tapUntil(host, 240, 400, () -> MainControl.flow != 6, 5000));
		assertTrue(Steps.until(host, () -> "MainSelect".equals(Steps.screen()), 30000));
		// The list is cleared so that the check below sees only what happens after the second
		// Back.
		events.clear();
		host.key(KeyEvent.KEYCODE_BACK);
		host.waitMs(300);

		assertTrue(main.isFinishing());
		// The most recently created activity must be the splash reopened by Back.
		Activity first = created.get(created.size() - 1);
		assertEquals(FirstActivity.class, first.getClass());
		assertEquals("Y", first.getIntent().getStringExtra(FirstActivity.KEY_FROM_MAIN));
		assertTrue("the splash closes", first.isFinishing());
		assertNull("without starting the game again", shadowOf(first).getNextStartedActivity());
		assertFalse(events.contains("create MainActivity"));
		// Either the program called System.exit or every activity has finished.
		assertTrue("the program ends", Host.exited || host.running.isEmpty());
	}

	private static List<Activity> tops(Host host) {
		List<Activity> list = new ArrayList<>();
		host.running.forEach(c -> list.add(c.get()));
		return list;
	}
}
