/*
 * Robolectric tests that drive MainActivity with synthetic touch and key events and check which of
 * twenty page views is visible. Each test gets a freshly set-up activity on page 1. The ad test
 * moves the main looper's clock forward, then runs the ad's close callback queued on that looper.
 */
package com.draretia.ziarahkubur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The single visible page, failing when none or several are visible. */
	private int visiblePage() {
		int page = 0;
		// Looks up imagehal01 to imagehal20 by resource name; returns 0 when none is visible and
		// fails as soon as a second one is.
		for (int i = 1; i <= 20; i++) {
			int id = activity.getResources().getIdentifier(String.format("imagehal%02d", i), "id",
					activity.getPackageName());
			if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
				assertEquals("pages visible at once", 0, page);
				page = i;
			}
		}
		return page;
	}

	/** Touches down at fromX and up at toX, in the pages' area below the action bar. */
	private void swipe(float fromX, float toX) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		// The up event comes 10 ms after the down at the same y, so the x values alone set
		// direction; equal x values make a tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	private void swipeLeft(int times) {
		for (int i = 0; i < times; i++) {
			swipe(250, 50);
		}
	}

	@Test
	public void launchShowsFirstPageOnly() {
		assertEquals(1, visiblePage());
	}

	@Test
	public void swipeLeftShowsNextPage() {
		for (int page = 2; page <= 20; page++) {
			swipeLeft(1);
			assertEquals(page, visiblePage());
		}
	}

	@Test
	public void swipeRightShowsPreviousPageAndWrapsFromFirst() {
		// From page 1 a right swipe wraps round to page 20.
		swipe(50, 250);
		assertEquals(20, visiblePage());
		for (int page = 19; page >= 1; page--) {
			swipe(50, 250);
			assertEquals(page, visiblePage());
		}
	}

	@Test
	public void tapTurnsNoPage() {
		swipe(150, 150);
		assertEquals(1, visiblePage());
	}

	@Test
	public void backFinishesActivity() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interstitialShowsOffLastPageOnlyAfterCooldown() {
		// Twenty left swipes from page 1 pass page 20 and wrap back to 1 when no ad intervenes.
		swipeLeft(20);
		assertEquals("no ad during the first minute", 1, visiblePage());

		// Advances the looper clock one minute, ending the cooldown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		swipeLeft(20);
		assertEquals("the ad shows over the last page", 20, visiblePage());
		// Runs the queued close callback, which turns back to page 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("closing the ad shows the first page", 1, visiblePage());

		swipeLeft(20);
		assertEquals("the cooldown starts again", 1, visiblePage());
	}
}
