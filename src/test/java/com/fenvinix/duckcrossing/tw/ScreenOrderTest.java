/*
 * Launches the program and follows MainControl.flow from the first screen to the title menu. It
 * records each change of flow in order, and whether the logo's music player is playing while flow
 * 8 holds.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The first screens: turnFrame (flow 6) waits for a tap, the logo (flow 8) plays its sound, then the title menu (flow 5). */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ScreenOrderTest {

	@Test
	public void firstScreenThenLogoWithSoundThenTitle() {
		Host host = new Host().launch();
		assertTrue(Steps.until(host, () -> "turnFrame".equals(Steps.screen()), 5000));
		host.waitMs(1500);
		assertEquals("the first screen waits for a tap", 6, MainControl.flow);

		// A flow is added only when it differs from the last one seen, so polls that find the same
		// flow add nothing and the list stays a sequence of changes.
		List<Integer> flows = new ArrayList<>(List.of(6));
		// A one-element array, because the lambda below may only capture effectively final locals
		// yet must set the flag.
		boolean[] logoSound = { false };
		assertTrue(Steps.tapUntil(host, 240, 400, () -> MainControl.flow != 6, 5000));
		assertTrue(Steps.until(host, () -> {
			int flow = MainControl.flow;
			if (flow != flows.get(flows.size() - 1)) {
				flows.add(flow);
			}
			if (flow == 8 && KeyCodePerformer.mp != null && KeyCodePerformer.mp.getPlayer() != null
					&& KeyCodePerformer.mp.getPlayer().isPlaying()) {
				logoSound[0] = true;
			}
			return flow == 5;
		}, 30000));
		assertEquals(List.of(6, 8, 5), flows);
		assertTrue("the logo sound plays", logoSound[0]);
		assertTrue("the title menu runs", Steps.until(host, () -> "MainSelect".equals(Steps.screen()), 5000));
	}
}
