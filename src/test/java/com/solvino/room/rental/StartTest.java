/*
 * Walks the app's start as a user sees it: the package's launcher Intent opens the splash screen,
 * which after its delay starts the next activity and finishes itself, and that Intent then starts
 * RoomRental with its site loaded. The main looper is advanced by hand with idleFor, so the splash
 * timing is checked exactly.
 */
package com.solvino.room.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher entry, the splash screen, then the rooms site. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Builds whichever activity the Intent names, found by its component's class name, and runs it
	 * through create, start and resume with that Intent.
	 */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = start(app.getPackageManager()
				.getLaunchIntentForPackage(app.getPackageName()));
		ImageView picture = (ImageView) ((ViewGroup) splash
				.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash_screen,
				shadowOf(picture.getDrawable()).getCreatedFromResId());
		System.out.println("shows: " + splash.getClass().getSimpleName());

		// Nothing starts by 1400 ms but something does by 1500 ms, pinning the splash delay
		// between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		assertTrue(splash.isFinishing());
		System.out.println("splash finishing: " + splash.isFinishing());

		RoomRental rooms = (RoomRental) start(next);
		String url = shadowOf(rooms.roomsWebView).getLastLoadedUrl();
		CharSequence text = shadowOf(rooms.startupProgressDialog).getMessage();
		System.out.println("web view loaded: " + url);
		System.out.println("loading dialog: " + text);
		assertEquals("https://app-home.example/", url);
	}
}
