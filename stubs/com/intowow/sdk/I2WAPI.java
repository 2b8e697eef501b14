/*
 * Stand-in for the splash-ad SDK (no registry here serves it; ad services are not rebuilt):
 * there is no ad network, so every splash ad it hands out fails to load.
 */
package com.intowow.sdk;

import android.content.Context;

public class I2WAPI {

	public static void init(Context context) {
	}

	public static void onActivityResume(Context context) {
	}

	public static void onActivityPause(Context context) {
	}

	public static SplashAD requesSingleOfferAD(Context context, String placement) {
		return new SplashAD();
	}
}
