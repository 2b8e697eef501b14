/*
 * Launches the program and checks the lifecycle events recorded in order. It then inspects
 * MainActivity's content view: the game canvas must fill the 480 x 800 screen, with a 50 px ad
 * banner on top of it at the bottom edge.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Start-up: the splash gets no ad and hands over to MainActivity, which shows the game canvas under a bottom banner. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LaunchTest {

	@Test
	public void splashWithoutAdStartsTheGameWithABanner() {
		List<String> seen = new ArrayList<>();
		Steps.watch(seen);

		Host host = new Host().launch();
		host.waitMs(500);

		// The splash is shown (resumed, not yet finishing) until the stand-in reports that the ad
		// failed to load; only then does it start MainActivity, once, and finish.
		assertEquals(List.of("create FirstActivity", "resume FirstActivity", "create MainActivity",
				"resume MainActivity", "destroy FirstActivity"), seen);
		// Only MainActivity is left running, because the splash has been destroyed.
		assertEquals(1, host.running.size());
		MainActivity main = (MainActivity) host.top();
		assertTrue(!main.isFinishing() && !Host.exited);

		ViewGroup content = main.findViewById(android.R.id.content);
		assertEquals("the canvas, then the banner over it", 2, content.getChildCount());
		// The canvas view's class is nested inside GameCanvas, so the test checks the enclosing
		// class.
		assertEquals(GameCanvas.class, content.getChildAt(0).getClass().getEnclosingClass());
		assertEquals(main, main.kcp.context);
		// At mdpi one dp is one pixel, so the canvas fills the whole 480 x 800 screen.
		assertEquals(480, content.getChildAt(0).getWidth());
		assertEquals(800, content.getChildAt(0).getHeight());
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// Bottom gravity puts the banner's bottom edge on the content view's height, over the
		// lower part of the canvas.
		assertEquals("the banner sits on the bottom edge", content.getHeight(), banner.getBottom());
		// At mdpi the banner's height in pixels equals its height in dp.
		assertEquals(50, banner.getHeight());
	}
}
