/*
 * Shows a book of twenty full-screen page images, with a banner ad and timed interstitial ads. The
 * current page is never kept in a variable; it is whichever imagehal view is VISIBLE, and a
 * horizontal swipe hides that view and shows a neighbour. onTouchEvent records the X position on
 * touch down and compares it on touch up to pick the direction. Moving forward past page 20 goes
 * through showInterstitialPage, which either shows a loaded interstitial or flips straight to page
 * 1. A one-minute CountDownTimer controls adsPermission, and the ad's close listener flips the
 * page, restarts the timer and loads the next ad.
 */
package com.draretia.ziarahkubur;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * The DOWN handler sets x1 and y1 and the UP handler sets x2 and y2, but only the two X values
	 * decide the swipe direction.
	 */
	float x1, x2, y1, y2;
	/**
	 * Stays null until initInterstitial runs, so loadInterstitial and showInterstitialPage must
	 * not be called before it.
	 */
	private InterstitialAd adsInterstitial;
	/**
	 * showInterstitialPage sets this pair before it shows an ad, so onAdClosed knows which page to
	 * hide and which to show once the ad is dismissed.
	 */
	private ImageView hideImage, showImage;
	/**
	 * Starts false and only becomes true when the timer started by initInterstitialPermission
	 * finishes.
	 */
	private boolean adsPermission = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdView mAdView = findViewById(R.id.adView);
        // Requests from the emulator and from the registered device ID get test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
        		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        		.addTestDevice("3E671D652F60125F")  
		        .build();
        mAdView.loadAd(adRequest);
        
        // The interstitial must be created before the timer and the first load, because
        // loadInterstitial dereferences adsInterstitial.
        initInterstitial(this, "ca-app-pub-0000000000000000/0000000000");
    	// Blocks interstitials for the first minute after the activity starts, even if an ad loads
    	// sooner.
    	initInterstitialPermission(1);
    	loadInterstitial();
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent){
    	// All twenty views are looked up again on every touch event, not cached.
    	ImageView imagehal01 = findViewById(R.id.imagehal01);
    	ImageView imagehal02 = findViewById(R.id.imagehal02);
    	ImageView imagehal03 = findViewById(R.id.imagehal03);
    	ImageView imagehal04 = findViewById(R.id.imagehal04);
    	ImageView imagehal05 = findViewById(R.id.imagehal05);
    	ImageView imagehal06 = findViewById(R.id.imagehal06);
    	ImageView imagehal07 = findViewById(R.id.imagehal07);
    	ImageView imagehal08 = findViewById(R.id.imagehal08);
    	ImageView imagehal09 = findViewById(R.id.imagehal09);
    	ImageView imagehal10 = findViewById(R.id.imagehal10);
    	ImageView imagehal11 = findViewById(R.id.imagehal11);
    	ImageView imagehal12 = findViewById(R.id.imagehal12);
    	ImageView imagehal13 = findViewById(R.id.imagehal13);
    	ImageView imagehal14 = findViewById(R.id.imagehal14);
    	ImageView imagehal15 = findViewById(R.id.imagehal15);
    	ImageView imagehal16 = findViewById(R.id.imagehal16);
    	ImageView imagehal17 = findViewById(R.id.imagehal17);
    	ImageView imagehal18 = findViewById(R.id.imagehal18);
    	ImageView imagehal19 = findViewById(R.id.imagehal19);
    	ImageView imagehal20 = findViewById(R.id.imagehal20);
    	
    	// Only DOWN and UP are handled; MOVE and other actions fall through with no effect.
    	switch (touchevent.getAction()){
    	case MotionEvent.ACTION_DOWN:
    		x1 = touchevent.getX();
    		y1 = touchevent.getY();
    		break;
    	case MotionEvent.ACTION_UP:

    		// The swipe is judged only from the start and end points, so any horizontal difference
    		// counts, even 1 pixel; if x1 equals x2 (a plain tap) neither branch runs.
    		x2 = touchevent.getX();
    		y2 = touchevent.getY();
    		
    		//swipe to the right: show the previous page
    		if (x1 < x2) {
    			// The checks run from page 20 downward and only the first visible page found moves
    			// back one step. For example, if page 05 is visible, it is hidden and page 04 is
    			// shown. Page 01 wraps round to page 20.
    			if(imagehal20.getVisibility() == View.VISIBLE){
    				imagehal20.setVisibility(View.INVISIBLE);
    				imagehal19.setVisibility(View.VISIBLE);	
    			}else if(imagehal19.getVisibility() == View.VISIBLE){
    				imagehal19.setVisibility(View.INVISIBLE);
    				imagehal18.setVisibility(View.VISIBLE);    			
    			}else if(imagehal18.getVisibility() == View.VISIBLE){
    				imagehal18.setVisibility(View.INVISIBLE);
    				imagehal17.setVisibility(View.VISIBLE);    			
    			}else if(imagehal17.getVisibility() == View.VISIBLE){
    				imagehal17.setVisibility(View.INVISIBLE);
    				imagehal16.setVisibility(View.VISIBLE);    			
    			}else if(imagehal16.getVisibility() == View.VISIBLE){
    				imagehal16.setVisibility(View.INVISIBLE);
    				imagehal15.setVisibility(View.VISIBLE);    			
    			}else if(imagehal15.getVisibility() == View.VISIBLE){
    				imagehal15.setVisibility(View.INVISIBLE);
    				imagehal14.setVisibility(View.VISIBLE);    			
    			}else if(imagehal14.getVisibility() == View.VISIBLE){
    				imagehal14.setVisibility(View.INVISIBLE);
    				imagehal13.setVisibility(View.VISIBLE);    			
    			}else if(imagehal13.getVisibility() == View.VISIBLE){
    				imagehal13.setVisibility(View.INVISIBLE);
    				imagehal12.setVisibility(View.VISIBLE);    			
    			}else if(imagehal12.getVisibility() == View.VISIBLE){
    				imagehal12.setVisibility(View.INVISIBLE);
    				imagehal11.setVisibility(View.VISIBLE);    			
    			}else if(imagehal11.getVisibility() == View.VISIBLE){
    				imagehal11.setVisibility(View.INVISIBLE);
    				imagehal10.setVisibility(View.VISIBLE);    			
    			}else if(imagehal10.getVisibility() == View.VISIBLE){
    				imagehal10.setVisibility(View.INVISIBLE);
    				imagehal09.setVisibility(View.VISIBLE);    			
    			}else if(imagehal09.getVisibility() == View.VISIBLE){
    				imagehal09.setVisibility(View.INVISIBLE);
    				imagehal08.setVisibility(View.VISIBLE);    			
    			}else if(imagehal08.getVisibility() == View.VISIBLE){
    				imagehal08.setVisibility(View.INVISIBLE);
    				imagehal07.setVisibility(View.VISIBLE);    			
    			}else if(imagehal07.getVisibility() == View.VISIBLE){
    				imagehal07.setVisibility(View.INVISIBLE);
    				imagehal06.setVisibility(View.VISIBLE);    			
    			}else if(imagehal06.getVisibility() == View.VISIBLE){
    				imagehal06.setVisibility(View.INVISIBLE);
    				imagehal05.setVisibility(View.VISIBLE);    			
    			}else if(imagehal05.getVisibility() == View.VISIBLE){
    				imagehal05.setVisibility(View.INVISIBLE);
    				imagehal04.setVisibility(View.VISIBLE);    			
    			}else if(imagehal04.getVisibility() == View.VISIBLE){
    				imagehal04.setVisibility(View.INVISIBLE);
    				imagehal03.setVisibility(View.VISIBLE);    			
    			}else if(imagehal03.getVisibility() == View.VISIBLE){
    				imagehal03.setVisibility(View.INVISIBLE);
    				imagehal02.setVisibility(View.VISIBLE);    			
    			}else if(imagehal02.getVisibility() == View.VISIBLE){
    				imagehal02.setVisibility(View.INVISIBLE);
    				imagehal01.setVisibility(View.VISIBLE);    			
    			}else if(imagehal01.getVisibility() == View.VISIBLE){
    				imagehal01.setVisibility(View.INVISIBLE);
    				imagehal20.setVisibility(View.VISIBLE);
    			}
    			
    		}
    		
    		//swipe to the left: show the next page
    		if (x1 > x2) {
    			// The checks run upward from page 01. For example, if page 07 is visible, it is
    			// hidden and page 08 is shown. Unlike a backward swipe, leaving the last page does
    			// not flip directly.
    			if(imagehal01.getVisibility() == View.VISIBLE){
    				imagehal01.setVisibility(View.INVISIBLE);
    				imagehal02.setVisibility(View.VISIBLE);
    			}else if(imagehal02.getVisibility() == View.VISIBLE){
    				imagehal02.setVisibility(View.INVISIBLE);
    				imagehal03.setVisibility(View.VISIBLE);    			
    			}else if(imagehal03.getVisibility() == View.VISIBLE){
    				imagehal03.setVisibility(View.INVISIBLE);
    				imagehal04.setVisibility(View.VISIBLE);    			
    			}else if(imagehal04.getVisibility() == View.VISIBLE){
    				imagehal04.setVisibility(View.INVISIBLE);
    				imagehal05.setVisibility(View.VISIBLE);    			
    			}else if(imagehal05.getVisibility() == View.VISIBLE){
    				imagehal05.setVisibility(View.INVISIBLE);
    				imagehal06.setVisibility(View.VISIBLE);    			
    			}else if(imagehal06.getVisibility() == View.VISIBLE){
    				imagehal06.setVisibility(View.INVISIBLE);
    				imagehal07.setVisibility(View.VISIBLE);    			
    			}else if(imagehal07.getVisibility() == View.VISIBLE){
    				imagehal07.setVisibility(View.INVISIBLE);
    				imagehal08.setVisibility(View.VISIBLE);    			
    			}else if(imagehal08.getVisibility() == View.VISIBLE){
    				imagehal08.setVisibility(View.INVISIBLE);
    				imagehal09.setVisibility(View.VISIBLE);    			
    			}else if(imagehal09.getVisibility() == View.VISIBLE){
    				imagehal09.setVisibility(View.INVISIBLE);
    				imagehal10.setVisibility(View.VISIBLE);    			
    			}else if(imagehal10.getVisibility() == View.VISIBLE){
    				imagehal10.setVisibility(View.INVISIBLE);
    				imagehal11.setVisibility(View.VISIBLE);    			
    			}else if(imagehal11.getVisibility() == View.VISIBLE){
    				imagehal11.setVisibility(View.INVISIBLE);
    				imagehal12.setVisibility(View.VISIBLE);    			
    			}else if(imagehal12.getVisibility() == View.VISIBLE){
    				imagehal12.setVisibility(View.INVISIBLE);
    				imagehal13.setVisibility(View.VISIBLE);    			
    			}else if(imagehal13.getVisibility() == View.VISIBLE){
    				imagehal13.setVisibility(View.INVISIBLE);
    				imagehal14.setVisibility(View.VISIBLE);    			
    			}else if(imagehal14.getVisibility() == View.VISIBLE){
    				imagehal14.setVisibility(View.INVISIBLE);
    				imagehal15.setVisibility(View.VISIBLE);    			
    			}else if(imagehal15.getVisibility() == View.VISIBLE){
    				imagehal15.setVisibility(View.INVISIBLE);
    				imagehal16.setVisibility(View.VISIBLE);    			
    			}else if(imagehal16.getVisibility() == View.VISIBLE){
    				imagehal16.setVisibility(View.INVISIBLE);
    				imagehal17.setVisibility(View.VISIBLE);    			
    			}else if(imagehal17.getVisibility() == View.VISIBLE){
    				imagehal17.setVisibility(View.INVISIBLE);
    				imagehal18.setVisibility(View.VISIBLE);    			
    			}else if(imagehal18.getVisibility() == View.VISIBLE){
    				imagehal18.setVisibility(View.INVISIBLE);
    				imagehal19.setVisibility(View.VISIBLE);    			
    			}else if(imagehal19.getVisibility() == View.VISIBLE){
    				imagehal19.setVisibility(View.INVISIBLE);
    				imagehal20.setVisibility(View.VISIBLE);    			
    			}else if(imagehal20.getVisibility() == View.VISIBLE){
    				// Wrapping from page 20 to page 01 is passed to showInterstitialPage, so if an
    				// ad is shown, page 20 stays visible until the ad is closed.
    				showInterstitialPage(imagehal20,imagehal01);
    			}
    		}
    		
    		break;
    	}
		// Returns false for every event, both the DOWN that records the start and the UP that
		// turns the page.
		return false;  	
    }
    
    @Override
   public void onBackPressed() {
		// Ends the activity before the default back handling runs.
		finish();
    	super.onBackPressed();
   } 
    
    private void initInterstitial(Context context, String interstitialID) {
    	adsInterstitial = new InterstitialAd(context);
  	  	adsInterstitial.setAdUnitId(interstitialID);
  	  	// The listener only acts when an ad closes, and it repeats the page flip that
  	  	// showInterstitialPage put off.
  	  	adsInterstitial.setAdListener(new AdListener() {
  	  		@Override
      		public void onAdClosed() {
  	  			// hideImage and showImage were set by showInterstitialPage before show() was
  	  			// called, which is the only place an ad is shown.
  	  			hideImage.setVisibility(View.INVISIBLE);
  	  			showImage.setVisibility(View.VISIBLE);
  	  			// Starts a new one-minute lockout, so no two interstitials can appear less than a
  	  			// minute apart.
  	  			initInterstitialPermission(1);
  	  			// Fetches the next ad right away so it can be ready when the lockout ends.
  	  			loadInterstitial();
      		}
      		
  	  	});
    	
    }
    
    private void loadInterstitial() {
    	// The load runs asynchronously; isLoaded in showInterstitialPage reports whether it has
    	// finished.
    	adsInterstitial.loadAd(new AdRequest.Builder().build());
    }
    
    private void showInterstitialPage(ImageView imagehal20, ImageView imagehal01) {
    	hideImage = imagehal20;
    	showImage = imagehal01;
    	// Both checks must pass: the one-minute lockout must be over and an ad must be fully
    	// loaded. Otherwise the wrap to page 01 happens at once and no ad is shown.
    	if (adsPermission && adsInterstitial.isLoaded()) {
    		adsInterstitial.show();
    	} else {
    		// Does the same flip that onAdClosed does, so the reader reaches page 01 either way.
    		hideImage.setVisibility(View.INVISIBLE);
	  		showImage.setVisibility(View.VISIBLE);
    	}
    }
    
    private void initInterstitialPermission(int minutes) {
  	  // Cleared first so permission stays off for the whole countdown. An earlier timer that is
  	  // still running is not cancelled and can set it true early when it finishes.
  	  adsPermission = false;
  	  // Locks interstitials out for the given minutes from now: with 1 the timer runs MINUTE_IN_MILLIS =
  	  // 60000 ms, ticking each second with nothing done per tick, and only onFinish sets
  	  // adsPermission back to true.
  	  new CountDownTimer(minutes * DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
  	        public void onTick(long millisUntilFinished) {
  	        }

  	        public void onFinish() {
  	        	// Runs once when the full duration has passed and is the only place the permission
  	        	// is granted.
  	        	adsPermission = true;
  	        }
  	  }.start();	  
    }
    


}
