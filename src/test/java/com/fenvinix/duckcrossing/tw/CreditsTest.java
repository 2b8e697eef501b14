package com.fenvinix.duckcrossing.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.fenvinix.title.MainControl;

import java.util.ArrayList;
import java.util.List;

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

		host.tap(Steps.BOX[0], Steps.BOX[1]);
		assertTrue("the credits run", Steps.until(host, () -> "Info".equals(Steps.screen()), 2000));
		host.waitMs(300);
		List<int[]> lines = textLines(host.screen());
		assertTrue("text lines: " + lines.size(), lines.size() >= 2);
		// The first two lines are the first two links of /set, centred.
		assertLine("Duck Crossing", lines.get(0));
		assertLine("fenvinix", lines.get(1));

		host.tap(240, 400);
		assertTrue("a tap goes back to the menu", Steps.until(host, () -> "MainSelect".equals(Steps.screen()), 2000));
		host.waitMs(300);
		assertEquals(5, MainControl.flow);
		assertEquals("the menu shows again (black border)", 0, Steps.pixel(host, 5, 5));
	}

	/** {left, right} of each run of rows drawn in the credits' text colour, top to bottom. */
	private static List<int[]> textLines(Bitmap screen) {
		List<int[]> lines = new ArrayList<>();
		boolean inLine = false;
		for (int y = 0; y < screen.getHeight(); y++) {
			int left = -1, right = -1;
			for (int x = 0; x < screen.getWidth(); x++) {
				int c = screen.getPixel(x, y);
				if (Math.abs((c >> 16 & 0xff) - 0x4b) < 10 && Math.abs((c >> 8 & 0xff) - 9) < 10 && Math.abs((c & 0xff) - 9) < 10) {
					left = left < 0 ? x : left;
					right = x;
				}
			}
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
		paint.setTextSize(25);
		int width = (int) paint.measureText(text);
		String got = "[" + line[0] + ", " + line[1] + "] for " + text + " (" + width + " wide)";
		assertTrue(got, Math.abs(line[0] + line[1] - 480) <= 6);
		assertTrue(got, line[1] - line[0] <= width && line[1] - line[0] >= width - 10);
	}
}
