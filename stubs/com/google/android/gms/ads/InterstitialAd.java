// Stand-in for the Google Mobile Ads SDK, which is not served here: a loaded ad has no screen to
// show on, so show() uses it up and closes it on the main looper, as a user dismissing it would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener = new AdListener();
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Loaded at once, unlike the SDK, which loads asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adListener.onAdClosed();
			}
		});
	}
}
