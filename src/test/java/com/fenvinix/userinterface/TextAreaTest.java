/*
 * Checks that TextArea.input() sets its exit flag for three Android keys: the left soft key, D-pad
 * centre and the digit 5. A new TextArea is made for each key, so a flag set by an earlier key
 * cannot make a later check pass. Each key goes down on the view taken as the GameCanvas's, and
 * input() then reads it.
 */
package com.fenvinix.userinterface;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvinix.duckcrossing.tw.GameRunner;

import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The text area is left with the left soft key, fire or 5. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TextAreaTest {

	@Test
	public void softKeyFireOrFiveLeaves() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameCanvas gc = new GameCanvas(activity);
		// The test takes the content's first child as the canvas view, so the GameCanvas must be
		// built before this lookup.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int key : new int[] { KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_5 }) {
			TextArea area = new TextArea(gc, gc.getGraphics(), new Vector());
			// Only ACTION_DOWN is sent; no key-up comes before input() reads the key.
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			area.input();
			assertTrue("key " + key, area.exit);
		}
	}
}
