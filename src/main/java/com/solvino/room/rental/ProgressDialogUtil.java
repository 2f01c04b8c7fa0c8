/*
 * Creates the loading dialog and animates its text; runAnimatedLoadingDots blocks its calling
 * thread and posts each frame to the UI thread, so it must run off the UI thread on a dialog
 * already showing, or it returns at once.
 */
package com.solvino.room.rental;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

	/** Pause between two frames of the loading text. */
	private static final long FRAME_TIME = 500;

	public static ProgressDialog createProgressDialog(Context context,
			String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}

	/**
	 * Runs on the caller's background thread: sets the text with a growing row of dots on the UI
	 * thread until the dialog is dismissed, or RoomRental.RUN_TIME has passed.
	 */
	public static void runAnimatedLoadingDots(Activity activity, String text,
			final ProgressDialog dialog) {
		String dots = "";
		for (long time = 0; time < RoomRental.RUN_TIME && dialog.isShowing(); time += FRAME_TIME) {
			// Dots grow by one each frame up to six, then restart at one.
			dots = dots.length() < 6 ? dots + "." : ".";
			final String message = text + dots;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.setMessage(message);
				}
			});
			try {
				Thread.sleep(FRAME_TIME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
