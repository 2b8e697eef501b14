/*
 * Stand-in for the splash-ad SDK's ad (no registry here serves it; ad services are not
 * rebuilt): it serves no ad, and tells its listener on the main thread that loading failed.
 */
package com.intowow.sdk;

import android.os.Handler;
import android.os.Looper;

public class SplashAD {

	public interface SplashAdListener {
		void onClosed();

		void onLoaded();

		void onLoadFailed();
	}

	SplashAD() {
	}

	public void setListener(final SplashAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onLoadFailed();
			}
		});
	}

	/** Nothing to show: no ad ever loads. */
	public void show() {
	}
}
