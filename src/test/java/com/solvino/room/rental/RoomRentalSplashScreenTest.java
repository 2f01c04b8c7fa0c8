/*
 * Checks on a Robolectric-built splash screen that onKeyDown consumes Back and Home by returning
 * true and lets other keys fall through with false, and that consuming Back there does not finish
 * the activity while onBackPressed does.
 */
package com.solvino.room.rental;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomRentalSplashScreenTest {

	@Test
	public void backAndHomeAreConsumedOtherKeysFallThrough() {
		// setupActivity runs create, start and resume, so the key handling is tested on a live
		// activity.
		RoomRentalSplashScreen splash = Robolectric
				.setupActivity(RoomRentalSplashScreen.class);
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(splash.isFinishing());
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
	}
}
