/*
 * Draws a layered 2.5D tile map. tiledata holds one image index per cell and level. draw walks
 * columns from the high x end, then rows, then levels, and places each tile with the map-to-screen
 * formulas. The mouse methods turn a view point back into a column and row. setTileImage must run
 * before draw.
 */
package com.fenvinix.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Map25d {
	int tile_width;
	int tile_height;

	int bottom_height = 10;

	int map_level = 1;

	int map_size;

	int[] tiledata;

	Image[] image;

	public Map25d(int map_size, int map_level) {
		this.map_size = map_size;
		this.map_level = map_level;
		tiledata = new int[map_size * map_size*map_level];
	}

	public void setTileImage(Image[] image) {
		this.image = image;
		tile_width = image[0].getWidth();
		// Rows step by the image height minus bottom_height, so each tile's bottom 10 pixels
		// overlap the next row.
		tile_height = image[0].getHeight() - bottom_height;
	}

	public void draw(Graphics g) {
		for (int x = map_size - 1; x >= 0; --x) {
			for (int y = 0; y < map_size; ++y) {
				for (int z = 0; z < map_level; ++z) {
					int dx = getMapToPos_X(x, y);
					int dy = getMapToPos_Y(x, y, z);
					int value = getMapTitle(x, y, z);
					g.drawImage(image[value], dx, dy, 0);
				}
			}
		}
	}

	int getMapToPos_X(int x, int y) {
		return ((x + y) * tile_width / 2);
	}

	int getMapToPos_Y(int x, int y, int level) {
		return ((map_size - x + y) * tile_height / 2 + bottom_height * level);
	}

	int getMapTitle(int x, int y, int level) {
		// Level blocks follow one another: with map_size 4, cell (1,2) on level 1 reads index
		// 8+1+16=25.
		return tiledata[map_size * y + x + map_size * map_size * level];
	}

	/**
	 * With map_size 4, tile width 32 and height 16, cell (1,2) at level 0 draws at (48,40), and
	 * these methods map (48,40) back to 1 and 2.
	 */
	int getMouseToMapPos_X(int view_x, int view_y, int level) {
		return ((view_x - (view_y - bottom_height * level - tile_height * map_size / 2) * 2 + tile_width
				* map_size)
				/ tile_width - map_size);
	}

	int getMouseToMapPos_Y(int view_x, int view_y, int level) {
		return ((view_x + (view_y - bottom_height * level - tile_height * map_size / 2) * 2 + tile_width
				* map_size) / tile_width - map_size);
	}

}
