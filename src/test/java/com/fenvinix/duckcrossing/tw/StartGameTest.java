/*
 * Opens the title menu and taps its box with Start on top. It then checks that flow 7 and
 * MainGame2 follow while the title's music player is closed and replaced.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Title menu, top item Start: the game (MainGame2, flow 7) follows and the title music is closed. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartGameTest {

	@Test
	public void startLeadsToTheGameAndClosesTheTitleMusic() {
		Host host = Steps.toMenu();
		// Kept before the tap, because KeyCodePerformer.mp points to another player once the game
		// starts.
		MusicPlayer title = KeyCodePerformer.mp;
		assertTrue("the title music plays", title.getPlayer().isPlaying());

		Steps.tap(host, Steps.BOX);
		assertTrue(Steps.until(host, () -> MainControl.flow == 7, 10000));
		// A closed MusicPlayer reports a null player.
		assertNull("the title music is closed", title.getPlayer());
		assertNotSame(title, KeyCodePerformer.mp);
		assertTrue(Steps.until(host, () -> "MainGame2".equals(Steps.screen()), 5000));
		assertEquals(7, MainControl.flow);
	}
}
