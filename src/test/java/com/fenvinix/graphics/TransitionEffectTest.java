/*
 * Checks that TransitionEffect's FadeOut, set to black and drawn with 1000 and then 0, covers the
 * whole clip of its Graphics whatever region it is given. The helper fadeOut does the drawing and
 * samples two pixels at y 700. The clip's rightmost column must be black. Column 0 must be black
 * only when the clip starts at 0, and must otherwise keep the blank image's white.
 */
package com.fenvinix.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;


import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A fade out to black over 1000 ms, drawn at its start and at its end, covers the clip. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransitionEffectTest {

	private final Image screen = Image.createImage(480, 800);
	private final Graphics g = screen.getGraphics();

	private void fadeOut(TransitionEffect fade) throws Exception {
		fade.setColor(0x000000);
		fade.draw(1000);
		fade.draw(0);
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		// y 700 is below the 100x100 region and inside the clip in both tests, so black there
		// shows the fill was not limited to the region.
		assertEquals("in the clip", 0xff000000, out.getPixel(g.getClipX() + g.getClipWidth() - 1, 700));
		assertEquals("left of the clip", g.getClipX() == 0 ? 0xff000000 : 0xffffffff, out.getPixel(0, 700));
	}

	@Test
	public void aRegionNarrowerThanTheClip() throws Exception {
		TransitionEffect fade = new TransitionEffect(g, TransitionEffect.FadeOut, 1000);
		fade.setRegion(0, 0, 100, 100);
		fadeOut(fade);
	}

	@Test
	public void aClipThatStartsRightOfTheEdge() throws Exception {
		// The clip spans x 60 to 420 and y 80 to 720, so column 0 is outside it and must stay
		// white.
		g.setClip(60, 80, 360, 640);
		fadeOut(new TransitionEffect(g, TransitionEffect.FadeOut, 1000));
	}
}
