// Stand-in for the Google Mobile Ads SDK, which is not served here: it calls back when an ad closes.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
