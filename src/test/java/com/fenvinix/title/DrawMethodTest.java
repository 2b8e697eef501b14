/*
 * Checks DrawMethod.toFadeIn by sampling the frames it shows. The anonymous GameCanvas overrides
 * flushGraphics to record the colour of the centre pixel (240,400) each time a frame is flushed.
 * The scene fills the screen green, and with 5 as the last argument the fade must flush exactly 5
 * frames. The first frame must be pure white, and each later one must have less red, never
 * reaching 0, while green stays at 0xff.
 */
package com.fenvinix.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** toFadeIn over a green scene: each frame shown, as the colour of one pixel. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawMethodTest {

	@Test
	public void fadeInGoesFromWhiteToTheScene() throws Exception {
		Image screen = Image.createImage(480, 800);
		// Pixels are read from this one bitmap, so the Graphics from screen.getGraphics() must
		// draw into it.
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		List<Integer> shown = new ArrayList<>();
		GameCanvas gc = new GameCanvas(Robolectric.buildActivity(Activity.class).setup().get()) {
			@Override
			public void flushGraphics() {
				// The mask drops alpha, so recorded colours compare as 0xRRGGBB.
				shown.add(out.getPixel(240, 400) & 0xffffff);
			}
		};
		DrawInterFace scene = (Graphics g) -> {
			g.setColor(0x00ff00);
			g.fillRect(0, 0, 480, 800);
		};
		DrawMethod.toFadeIn(gc, screen.getGraphics(), scene, new int[480], 5);
		assertEquals(5, shown.size());
		assertEquals("first frame", 0xffffff, (int) shown.get(0));
		for (int i = 1; i < 5; i++) {
			// Shifting right by 16 leaves the red byte, because alpha was already masked off.
			// Falling red with full green means the white is giving way to the green scene.
			int red = shown.get(i) >> 16, before = shown.get(i - 1) >> 16;
			assertTrue("frame " + i + ": " + Integer.toHexString(shown.get(i)), red < before && red > 0);
			assertEquals("frame " + i + " stays light", 0xff, shown.get(i) >> 8 & 0xff);
		}
	}
}
