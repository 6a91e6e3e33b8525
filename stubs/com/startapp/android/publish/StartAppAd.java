package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK: it takes the screens' calls and loads and shows nothing.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
