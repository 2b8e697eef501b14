/*
 * Reaches the title menu, rolls it up once to bring Exit to the top, and taps the box. Host must
 * then record a System.exit while MainControl.flow stays at 5.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvinix.title.MainControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Title menu Exit: one roll up brings it on top; a tap on the box ends the program with System.exit. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ExitTest {

	@Test
	public void exitEndsTheProgram() {
		Host host = Steps.toMenu();
		// Items {Start, Sound, Info, Exit}; rolling up brings the last one, Exit, to the top.
		Steps.tap(host, Steps.UP);
		// Before the tap nothing has called exit, so the flag checked below proves the tap caused
		// it.
		assertFalse(Host.exited);

		host.tap(Steps.BOX[0], Steps.BOX[1]);
		assertTrue("the program calls System.exit", Steps.until(host, () -> Host.exited, 5000));
		// The flow is unchanged, because Host stops the exit before the program can move on.
		assertEquals(5, MainControl.flow);
	}
}
