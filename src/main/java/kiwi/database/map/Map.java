/*
 * Loads a map description once through getMap, keeping only the image named in it and the
 * requested area size. paint then tiles that image over the area from a given top-left corner.
 * getMap returns null on any read or parse failure, so callers must check for null before
 * painting.
 */
package kiwi.database.map;

import com.fenvinix.core.CommonFunction;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A background map read from a text file, dir + file (e.g. "/newsprite/map_bg.map"). Blank lines
 * and lines starting with '#' are skipped; the one entry it needs is
 *
 * <pre>
 * image NAME     an image file in the same dir
 * </pre>
 *
 * The image is repeated across the w by h area given to getMap, so a tile whose size divides w
 * and h fills it exactly, and an image of w by h is drawn once.
 */
public class Map {
	private Image image;
	private int width, height;

	private Map() {
	}

	/**
	 * Returns null when the file or its image cannot be read.
	 */
	public static Map getMap(String file, String dir, int w, int h) {
		Map map = new Map();
		// width and height are fixed here and never change later; paint tiles exactly this area.
		map.width = w;
		map.height = h;
		// The file's text arrives as a Vector of line strings; null means the file could not be
		// read.
		Vector lines = CommonFunction.getMaker(dir + file);
		if (lines == null) {
			System.out.println("no find" + dir + file);
			return null;
		}
		// Any exception in the loop, such as an image line with no name or an image that fails to
		// load, ends parsing and makes getMap return null.
		try {
			for (int i = 0; i < lines.size(); i++) {
				String line = ((String) lines.elementAt(i)).trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				// Because the line was trimmed first, f[0] is always the keyword and f[1] the
				// first argument.
				String[] f = line.split("[ \t]+");
				// If several image lines are present, each replaces the last, so the final one is
				// used. Unknown keywords are ignored.
				if (f[0].equals("image"))
					map.image = Image.createImage(dir + f[1]);
			}
		} catch (Exception e) {
			System.out.println(dir + file + "error");
			e.printStackTrace();
			return null;
		}
		if (map.image == null) {
			System.out.println(dir + file + " has no image");
			return null;
		}
		return map;
	}

	/**
	 * Draws the map with its top-left corner at (x, y). The map does not animate, so ms (the
	 * time since the last paint) is not used.
	 */
	public void paint(Graphics g, int x, int y, long ms) {
		int iw = image.getWidth();
		int ih = image.getHeight();
		// Tiles start at every multiple of the image size below the area size, so the last column
		// or row can overhang. A 480-wide area with a 100-wide tile draws at 0, 100, 200, 300 and
		// 400, and the last tile ends 20 px past the area.
		for (int ty = 0; ty < height; ty += ih)
			for (int tx = 0; tx < width; tx += iw)
				g.drawImage(image, x + tx, y + ty, Graphics.TOP | Graphics.LEFT);
	}
}
