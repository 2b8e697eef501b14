/*
 * Loads sprite set "1" with NewSprite.getNewSprite and checks its frame timing and painting by
 * colour. shownDisc repaints the screen white, paints the sprite, and matches the colour at the
 * disc's centre against the centre of each 100 px cell of 1_cover.png. It returns which of the
 * four frames is shown, or -1. The tests step time with nextFrame, compare painted pixels with the
 * sheets, pick a sequence with setFrameSequenceData, and expect null for a missing set or folder.
 */
package kiwi.database.newsprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.fenvinix.duckcrossing.tw.GameRunner;
import com.fenvinix.game.Bench;


import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The title set "1" as MainSelect uses it at (60,80): sequence 0 is the cover disc (4 frames of
 * 120 ms, drawn at +210,+420), sequences 1-3 the menu arrows (idle, up pressed, down pressed).
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewSpriteTest {

	private final Image screen = Image.createImage(480, 800);
	private final Graphics g = screen.getGraphics();

	private static NewSprite cover() {
		NewSprite s = NewSprite.getNewSprite("1", "/newsprite/");
		assertNotNull(s);
		s.setFrameSequenceData(0);
		s.setPosition(60, 80);
		return s;
	}

	/** The disc frame now shown, by the colour at its centre (270+50, 500+50). */
	private int shownDisc(NewSprite s, Bitmap discs) throws Exception {
		g.setColor(0xffffff);
		g.fillRect(0, 0, 480, 800);
		s.paint(g);
		// 320,550 is the position 60,80, plus the offset 210,420, plus half of a 100 px frame.
		int c = ((Bitmap) Bench.get(screen, "bitmap")).getPixel(320, 550);
		for (int f = 0; f < 4; f++) {
			if (discs.getPixel(f * 100 + 50, 50) == c) {
				return f;
			}
		}
		return -1;
	}

	@Test
	public void theCoverStepsEvery120MsAndLoops() throws Exception {
		NewSprite s = cover();
		Bitmap discs = (Bitmap) Bench.get(Image.createImage("/newsprite/1_cover.png"), "bitmap");
		// With 120 ms frames and 60 ms steps, each frame shows twice, and after 480 ms (8 steps)
		// the sequence wraps to frame 0.
		int[] expected = { 0, 0, 1, 1, 2, 2, 3, 3, 0, 0, 1 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals("after " + i + " steps of 60 ms", expected[i], shownDisc(s, discs));
			s.nextFrame(60);
		}
		s.nextFrame(250); // 250 ms more: from frame 1 (60 ms in) past 2, into 3
		// In all, 11 * 60 + 250 = 910 ms, and 910 - 480 = 430 falls in frame 3 (360 to 480 ms).
		assertEquals(3, shownDisc(s, discs));
	}

	@Test
	public void paintDrawsTheFrameAtThePosition() throws Exception {
		NewSprite s = cover();
		Bitmap discs = (Bitmap) Bench.get(Image.createImage("/newsprite/1_cover.png"), "bitmap");
		// At 0,0 the disc lands at its own offset, so screen pixel 210 + x, 420 + y must match
		// sheet pixel x, y of frame 0.
		s.setPosition(0, 0);
		g.setColor(0xffffff);
		g.fillRect(0, 0, 480, 800);
		s.paint(g);
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		int checked = 0;
		for (int y = 0; y < 100; y += 7) {
			for (int x = 0; x < 100; x += 7) {
				int want = discs.getPixel(x, y);
				// >>> 24 takes the alpha byte without sign extension.
				if (want >>> 24 == 0) {
					want = 0xffffffff; // transparent: the background stays
				} else if (want >>> 24 != 0xff) {
					continue; // an anti-aliased edge
				}
				assertEquals("disc pixel " + x + "," + y, want, out.getPixel(210 + x, 420 + y));
				checked++;
			}
		}
		// The loop takes 15 * 15 = 225 samples, and more than 100 must actually be compared, so
		// skipping edge pixels cannot leave the check nearly empty.
		assertEquals(true, checked > 100);
		// The disc spans x 210 to 309, so 209 and 310 lie just outside it on either side.
		assertEquals(0xffffffff, out.getPixel(209, 470));
		assertEquals(0xffffffff, out.getPixel(310, 470));
	}

	/** Sequence 2 (up pressed) shows the pressed up arrow over the idle down arrow, and holds. */
	@Test
	public void aSequenceSelectsItsFramesAndAHeldFrameStays() throws Exception {
		NewSprite s = NewSprite.getNewSprite("1", "/newsprite/");
		s.setPosition(60, 80);
		s.setFrameSequenceData(2);
		assertEquals(2, s.getFrameSequenceData());
		// A short step and then a very long one: the held frame of sequence 2 must neither move
		// nor wrap.
		s.nextFrame(60);
		s.nextFrame(100000);
		g.setColor(0xffffff);
		g.fillRect(0, 0, 480, 800);
		s.paint(g);
		Bitmap arrows = (Bitmap) Bench.get(Image.createImage("/newsprite/1_arrow.png"), "bitmap");
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		// up arrow at (115,427): pressed image is the sheet's 2nd 75x63 cell; down at (115,765): 3rd
		assertEquals(arrows.getPixel(75 + 37, 45), out.getPixel(115 + 37, 427 + 45));
		assertEquals(arrows.getPixel(150 + 37, 10), out.getPixel(115 + 37, 765 + 10));
		// the disc of sequence 0 is not drawn
		assertEquals(0xffffffff, out.getPixel(320, 550));
	}

	@Test
	public void aMissingSetIsNull() {
		assertNull(NewSprite.getNewSprite("no_such_set", "/newsprite/"));
		// A known set in the wrong folder must also give null.
		assertNull(NewSprite.getNewSprite("1", "/nowhere/"));
	}
}
