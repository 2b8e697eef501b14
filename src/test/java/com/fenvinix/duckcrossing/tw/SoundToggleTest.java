package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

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

		Steps.tap(host, Steps.BOX);
		assertTrue("off", Steps.until(host, () -> KeyCodePerformer.mp.getVolume() == 0 && !KeyCodePerformer.isMusic, 2000));

		Steps.tap(host, Steps.BOX);
		assertTrue("on", Steps.until(host, () -> KeyCodePerformer.mp.getVolume() == 1 && KeyCodePerformer.isMusic, 2000));
		assertEquals("still on the title menu", 5, MainControl.flow);
	}
}
