package com.solvino.room.rental;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

public class RoomRentalSplashScreen extends Activity implements
		Animation.AnimationListener {
	private MediaPlayer splashSound;
	private ImageView textView;
	String IMEI = "";
	TelephonyManager tm;

	/** Duration of wait **/
	private static final int TIME = 1500;
	Handler handler;
	Animation animMove;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// After TIME (1500 ms), RoomRental opens and this screen finishes, so Back does not return
		// here. The runnable is never removed, so it still fires if the screen closes earlier.
		new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity

				Intent i = new Intent(RoomRentalSplashScreen.this,
						RoomRental.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		}, TIME);

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	// To prevent Back key and Home key Press
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and Home are consumed here, while other keys fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// This ends the splash screen without cancelling the pending launch of RoomRental.
		this.finish();
		super.onBackPressed();
	}
}
