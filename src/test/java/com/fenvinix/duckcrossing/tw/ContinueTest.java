/*
 * Reaches the title menu, pauses and resumes the top activity, and checks by sampling pixels that
 * the continue card replaces the title picture and blinks. A tap must then bring the menu back.
 * The same title MusicPlayer object must be playing before and after a wait, which shows the music
 * kept running rather than being recreated.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An interruption on the title menu (the activity paused and resumed) shows the continue screen;
 * a tap goes back to the menu with the title music playing on, not rebuilt.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContinueTest {

	@Test
	public void continueScreenAfterAnInterruption() {
		Host host = Steps.toMenu();
		assertTrue("the menu shows", menuShown(host));

		// A pause followed by a resume is how Host reproduces an interruption.
		host.pause();
		host.waitMs(500);
		host.resume();
		boolean shown = Steps.until(host, () -> continueShown(host), 3000);
		assertTrue("the continue screen shows; " + Steps.where(), shown);
		// Its card blinks (note_continue's two frames) while the game runs on after the resume.
		Set<Integer> card = new HashSet<>();
		// Set.add is true only for a colour not seen before, so the condition holds when a second
		// distinct colour appears at the card's centre.
		boolean live = Steps.until(host, () -> card.add(Steps.pixel(host, 240, 300)) && card.size() == 2, 4000);
		assertTrue("the continue screen is live; " + Steps.where(), live);

		host.waitMs(300);
		host.tap(240, 400);
		boolean back = Steps.until(host, () -> menuShown(host), 3000);
		assertTrue("a tap goes back to the menu; " + Steps.where(), back);
		// A reference to the current player is kept so it can be compared with the one held after
		// the wait.
		MusicPlayer title = KeyCodePerformer.mp;
		assertTrue("the title music plays", title.getPlayer().isPlaying());
		host.waitMs(1200);
		// 1200 ms is longer than Host's 1000 ms clips, so a looping title track has wrapped at
		// least once. The same object must still be held and playing afterwards.
		assertSame("the title music is not rebuilt", title, KeyCodePerformer.mp);
		assertTrue("the title music plays on", title.getPlayer().isPlaying());
	}

	/** The title picture inside the black border. */
	private static boolean menuShown(Host host) {
		// The corner pixel must be 0 and the picture pixel must not be.
		return Steps.pixel(host, 5, 5) == 0 && Steps.pixel(host, 100, 150) != 0;
	}

	/** Black where the title picture was; the continue card (note_continue) in the middle. */
	private static boolean continueShown(Host host) {
		// The picture pixel has become 0 while the centre pixel is not.
		return Steps.pixel(host, 100, 150) == 0 && Steps.pixel(host, 240, 300) != 0;
	}
}
