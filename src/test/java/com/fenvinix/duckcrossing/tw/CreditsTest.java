/*
 * Tests the credits screen in two ways. One test launches the program, rolls the menu to Info and
 * reads the text lines from the rendered screen. The others build Info directly on a Bench with
 * chosen links and staff, record the y of each string through a Graphics subclass, and set
 * members_hight to position rows and decide when the credits end. An @After hook resets
 * MainControl.flow so the next launch starts on the first screen.
 */
package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;

import com.fenvinix.game.Bench;
import com.fenvinix.title.Info;
import com.fenvinix.title.MainControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Title menu Info: the credits run and show the link lines of /set; a tap goes back to the menu. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditsTest {

	@Test
	public void creditsShowTheLinkLinesAndATapGoesBack() {
		Host host = Steps.toMenu();
		// Items {Start, Sound, Info, Exit}; two rolls down bring Info to the top.
		Steps.tap(host, Steps.DOWN);
		Steps.tap(host, Steps.DOWN);

		// Tapping the menu box selects whichever item is currently on top, which is Info after the
		// two rolls.
		host.tap(Steps.BOX[0], Steps.BOX[1]);
		assertTrue("the credits run", Steps.until(host, () -> "Info".equals(Steps.screen()), 2000));
		host.waitMs(300);
		// The screen is captured 300 ms after Info appears, and its lines are found by colour.
		List<int[]> lines = textLines(host.screen());
		assertTrue("text lines: " + lines.size(), lines.size() >= 2);
		// The first two lines are the first two links of /set, centred.
		assertLine("Duck Crossing", lines.get(0));
		assertLine("fenvinix", lines.get(1));

		host.tap(240, 400);
		assertTrue("a tap goes back to the menu", Steps.until(host, () -> "MainSelect".equals(Steps.screen()), 2000));
		host.waitMs(300);
		// After the tap the flow must be back at 5, the value the menu shows in ExitTest as well.
		assertEquals(5, MainControl.flow);
		assertEquals("the menu shows again (black border)", 0, Steps.pixel(host, 5, 5));
	}

	/** The y each string is drawn at, by the credits of one frame. */
	private static class Rows extends Graphics {
		/**
		 * Each string maps to the y of its last draw, so a string drawn twice keeps only its later
		 * y.
		 */
		final Map<String, Integer> at = new HashMap<>();

		Rows() {
			// The 480 x 800 bitmap matches the test screen size, and the font and metrics come
			// from the Graphics it wraps.
			super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawString(String str, int x, int y, int anchor) {
			// Only y is recorded; nothing is drawn, and x and anchor are ignored.
			at.put(str, y);
		}
	}

	/** Credits on a bench canvas with these links and staff, scrolled by members_hight. */
	private static Info credits(Rows g, String[] links, String[] staff) {
		Bench bench = new Bench();
		// the bench's game thread builds no screen while the canvas has no graphics
		Bench.set(bench.kcp, "graphics", null);
		bench.kcp.linkArr = links;
		bench.kcp.staffArr = staff;
		// Info is given an empty PackageInfo and the package name "tw_", which is expected later
		// as row 4.
		MainActivity.pi = new PackageInfo();
		MainActivity.pn = "tw_";
		return new Info(bench.kcp, g);
	}

	/** A launch after a bench starts on the first screen again. */
	@After
	public void firstScreenNext() {
		MainControl.flow = 6;
	}

	/** Without /set, or with one link, the credits run and show it. */
	@Test
	public void oneLinkIsShown() {
		Rows g = new Rows();
		Info info = credits(g, new String[] { "Link 0" }, new String[] { "Staff 0" });
		Bench.call(info, "gamePaint", g);
		// members_hight starts at 400, so row 0 is at y 400
		assertEquals(Integer.valueOf(400), g.at.get("Link 0"));
	}

	/**
	 * Rows 0-1 are links 0-1, 2-4 the version, its code and the package name, then links 2.., then
	 * the staff; each row shows until it has scrolled off the top, and the credits end after the last.
	 */
	@Test
	public void everyRowHasItsOwnPlaceAndScrollsOff() {
		Rows g = new Rows();
		Info info = credits(g, new String[] { "L0", "L1", "L2", "L3" }, new String[] { "S0", "S1" });
		// Rows are expected to be exactly one font height apart.
		int fh = g.getFont().getHeight();
		// With members_hight at 800, row 0 is drawn at y 0. Together with 400 giving 400 in
		// oneLinkIsShown, this means row i sits at 800 minus members_hight plus i times fh.
		Bench.set(info, "members_hight", (short) 800);
		Bench.call(info, "gamePaint", g);
		// Rows 2 and 3, the version and its code, are not checked; null skips them.
		String[] rows = { "L0", "L1", null, null, "tw_", "L2", "L3", "S0", "S1" };
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] != null) {
				assertEquals(rows[i], Integer.valueOf(fh * i), g.at.get(rows[i]));
			}
		}
		// the last row at y fh, the one before it at 0
		g.at.clear();
		// Adding 7 font heights lifts every row by 7, so S0 (row 7) lands at 0 and S1 (row 8) at
		// fh.
		Bench.set(info, "members_hight", (short) (800 + 7 * fh));
		// data is called so Info updates its sleeping flag from the new members_hight before the
		// check.
		Bench.call(info, "data");
		Bench.call(info, "gamePaint", g);
		assertEquals(Integer.valueOf(0), g.at.get("S0"));
		assertEquals(Integer.valueOf(fh), g.at.get("S1"));
		assertFalse("still running", (Boolean) Bench.get(info, "sleeping"));
		// Adding 9 font heights puts S1 at minus fh, entirely above the top, which must end the
		// credits.
		Bench.set(info, "members_hight", (short) (800 + 9 * fh));
		Bench.call(info, "data");
		assertTrue("ends once the last row is off", (Boolean) Bench.get(info, "sleeping"));
	}

	/** {left, right} of each run of rows drawn in the credits' text colour, top to bottom. */
	private static List<int[]> textLines(Bitmap screen) {
		List<int[]> lines = new ArrayList<>();
		boolean inLine = false;
		for (int y = 0; y < screen.getHeight(); y++) {
			int left = -1, right = -1;
			for (int x = 0; x < screen.getWidth(); x++) {
				int c = screen.getPixel(x, y);
				// A pixel counts as text when each channel is within 9 of a fixed colour. This
				// tolerance lets anti-aliased edges still match.
				if (Math.abs((c >> 16 & 0xff) - 0x4b) < 10 && Math.abs((c >> 8 & 0xff) - 9) < 10 && Math.abs((c & 0xff) - 9) < 10) {
					left = left < 0 ? x : left;
					right = x;
				}
			}
			// A matching row directly after a non-matching one starts a new line, and each further
			// matching row widens that line's extent.
			if (left >= 0 && !inLine) {
				lines.add(new int[] { left, right });
			} else if (left >= 0) {
				int[] line = lines.get(lines.size() - 1);
				line[0] = Math.min(line[0], left);
				line[1] = Math.max(line[1], right);
			}
			inLine = left >= 0;
		}
		return lines;
	}

	private static void assertLine(String text, int[] line) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The width is measured with an anti-aliased size-25 paint, the size the credits text is
		// expected to use.
		paint.setTextSize(25);
		int width = (int) paint.measureText(text);
		String got = "[" + line[0] + ", " + line[1] + "] for " + text + " (" + width + " wide)";
		// For text centred on a 480-wide screen, left plus right is about 480. Text spanning 140
		// to 340 gives exactly 480.
		assertTrue(got, Math.abs(line[0] + line[1] - 480) <= 6);
		// The drawn pixels can fall up to 10 px inside the measured advance width, because glyph
		// edges sit inside it.
		assertTrue(got, line[1] - line[0] <= width && line[1] - line[0] >= width - 10);
	}
}
