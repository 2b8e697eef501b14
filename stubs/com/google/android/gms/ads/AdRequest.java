/*
 * Stand-in for an AdMob ad request (no registry here serves it): it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	/**
	 * Only build() exists here; AdMob's Builder also takes keywords and extras.
	 */
	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
