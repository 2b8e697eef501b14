/*
 * Drives the title menu through the Host to switch the music off and back on. Separately, it steps
 * a MusicSet prompt on a Bench by key and by touch, reading the flow the prompt sets and the
 * static music state in KeyCodePerformer.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.game.Bench;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;
import com.fenvinix.title.MusicSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Title menu Sound: one roll down brings it on top; a tap on the box turns the music off, the next on. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class SoundToggleTest {

	@Test
	public void soundTurnsTheMusicOffAndOn() {
		Host host = Steps.toMenu();
		// Items {Start, Sound, Info, Exit}; rolling down moves Sound to the top.
		Steps.tap(host, Steps.DOWN);

		// Off needs both a player volume of 0 and isMusic cleared; the second tap on the box must
		// bring back volume 1 and isMusic.
		Steps.tap(host, Steps.BOX);
		assertTrue("off", Steps.until(host, () -> KeyCodePerformer.mp.getVolume() == 0 && !KeyCodePerformer.isMusic, 2000));

		Steps.tap(host, Steps.BOX);
		assertTrue("on", Steps.until(host, () -> KeyCodePerformer.mp.getVolume() == 1 && KeyCodePerformer.isMusic, 2000));
		assertEquals("still on the title menu", 5, MainControl.flow);
	}

	/** A launch after a bench starts on the first screen again. */
	@After
	public void firstScreenNext() {
		MainControl.flow = 6;
	}

	/** The music prompt (flow 0): the choice confirmed there, by key or by touch, is the one the music follows. */
	@Test
	public void theMusicPromptKeepsTheChoice() {
		Bench bench = new Bench();
		// the bench's game thread builds no screen while the canvas has no graphics
		Bench.set(bench.kcp, "graphics", null);
		// keys: down moves to the right-hand choice (off), fire confirms
		MusicSet set = new MusicSet(bench.kcp, bench.g);
		Bench.set(bench.kcp, "keyState", -2);
		Bench.call(set, "keyWork");
		Bench.set(bench.kcp, "keyState", -5);
		Bench.call(set, "keyWork");
		// On confirm the prompt sets flow 1; back() reads it and puts flow 2 in place before the
		// next MusicSet is built.
		assertEquals("confirmed", 1, back());
		assertFalse(KeyCodePerformer.isMusic);
		assertEquals(0f, KeyCodePerformer.MusicVol, 0);
		// touch: the left-hand choice (on) at (bgX+101.., bgY+353..) fires on the first tap
		set = new MusicSet(bench.kcp, bench.g);
		// pressTimeCount is preset to 5 so that this lone pointerWork call counts the press.
		Bench.set(set, "pressTimeCount", 5);
		// With the background at (60, 80), the point (190, 460) lies 130 and 380 px in, past the
		// choice's starts at 101 and 353.
		KeyCodePerformer.pointPX = 60 + 130;
		KeyCodePerformer.pointPY = 80 + 380;
		Bench.call(set, "pointerWork");
		assertEquals("confirmed", 1, back());
		assertTrue(KeyCodePerformer.isMusic);
		assertEquals(1f, KeyCodePerformer.MusicVol, 0);
	}

	/** The flow the prompt set, put back at once to one that builds no screen. */
	private static int back() {
		int flow = MainControl.flow;
		MainControl.flow = 2;
		return flow;
	}
}
