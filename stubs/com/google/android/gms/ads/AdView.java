// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner view that keeps its
// request and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}
}
