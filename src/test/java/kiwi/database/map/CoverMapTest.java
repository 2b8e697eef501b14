/*
 * Loads cover.map through Map.getMap with the /newsprite/ folder and a width and height, then
 * paints it. Screen pixels are compared with cover_tile.png, a 40x40 tile that must repeat across
 * the map's area. The first test covers all of 480x800. The second paints an 80x40 map at
 * (100,200) and checks that nothing spills outside it, and the third expects null for a file that
 * does not exist.
 */
package kiwi.database.map;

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

/** Map loading as MainSelect does it: cover.map (a 40x40 tile) over a 480x800 area. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverMapTest {

	@Test
	public void theCoverMapFillsItsWholeArea() throws Exception {
		Map map = Map.getMap("cover.map", "/newsprite/", 480, 800);
		assertNotNull(map);
		Image screen = Image.createImage(480, 800);
		Graphics g = screen.getGraphics();
		g.setColor(0xff00ff);
		// Magenta first, so any pixel the map leaves unpainted would show up in the comparison.
		g.fillRect(0, 0, 480, 800);
		map.paint(g, 0, 0, 30L);
		Bitmap tile = (Bitmap) Bench.get(Image.createImage("/newsprite/cover_tile.png"), "bitmap");
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		// Steps of 13 and 11 are not multiples of 40, so the samples land on many different
		// offsets inside the tile through x % 40 and y % 40.
		for (int y = 0; y < 800; y += 13) {
			for (int x = 0; x < 480; x += 11) {
				assertEquals("pixel " + x + "," + y, tile.getPixel(x % 40, y % 40), out.getPixel(x, y));
			}
		}
		// 480 and 800 are both multiples of 40, so the last tile ends exactly at the corner, and
		// the corner pixel is tile pixel 39,39.
		assertEquals(tile.getPixel(39, 39), out.getPixel(479, 799));
	}

	@Test
	public void aMapPaintsFromItsPosition() throws Exception {
		Map map = Map.getMap("cover.map", "/newsprite/", 80, 40);
		Image screen = Image.createImage(480, 800);
		Graphics g = screen.getGraphics();
		map.paint(g, 100, 200, 30L);
		Bitmap tile = (Bitmap) Bench.get(Image.createImage("/newsprite/cover_tile.png"), "bitmap");
		Bitmap out = (Bitmap) Bench.get(screen, "bitmap");
		assertEquals(tile.getPixel(0, 0), out.getPixel(100, 200));
		// 160,220 is 60,20 into the map, in the second tile across, and 60 % 40 = 20.
		assertEquals(tile.getPixel(20, 20), out.getPixel(160, 220));
		// The pixels just left (99), right (180 = 100 + 80) and below (240 = 200 + 40) must keep
		// the blank image's white.
		assertEquals(0xffffffff, out.getPixel(99, 200));
		assertEquals(0xffffffff, out.getPixel(180, 220));
		assertEquals(0xffffffff, out.getPixel(120, 240));
	}

	@Test
	public void aMissingMapIsNull() {
		assertNull(Map.getMap("no_such.map", "/newsprite/", 480, 800));
	}
}
