/*
 * Stand-in for the AdMob banner sizes (no registry here serves them): the standard banner,
 * 320x50 dp.
 */
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Only BANNER here; AdMob also defines other sizes and getWidth().
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
