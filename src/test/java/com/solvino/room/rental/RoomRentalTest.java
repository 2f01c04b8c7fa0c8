/*
 * Drives RoomRental under Robolectric by calling the WebViewClient and WebChromeClient it
 * installed, taken from the WebView's shadow, as the engine would. start builds a fresh activity
 * before each test, so dialogs, loaded URLs and any pending upload callback never carry over.
 * Upload tests open a chooser through showFileChooser or the older openFileChooser signatures,
 * then answer it with onActivityResult on request code 101, while answers records every value the
 * page's callback receives.
 */
package com.solvino.room.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class RoomRentalTest {

	RoomRental rooms;
	WebView webView;
	WebViewClient client;
	/**
	 * Every value handed to a chooser callback, so tests can count answers and spot null ones.
	 */
	final List<Object> answers = new ArrayList<>();
	final Uri photo = Uri.parse("content://media/external/images/media/7");

	@Before
	public void start() {
		rooms = Robolectric.setupActivity(RoomRental.class);
		webView = rooms.roomsWebView;
		client = shadowOf(webView).getWebViewClient();
	}

	@Test
	public void opensTheRoomsSite() {
		assertSame(webView, rooms.findViewById(R.id.webView1));
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Reopening the app asks the network, not only a cached copy.
		assertEquals(WebSettings.LOAD_DEFAULT, webView.getSettings().getCacheMode());
		assertEquals("https://app-home.example/",
				shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void loadingDialogShowsUntilThePageFinishes() {
		assertTrue(rooms.startupProgressDialog.isShowing());
		assertTrue(shadowOf(rooms.startupProgressDialog).getMessage()
				.toString().startsWith("Loading Rooms"));
		client.onPageFinished(webView, "https://app-home.example/");
		assertFalse(rooms.startupProgressDialog.isShowing());
	}

	@Test
	public void loadingTextGainsDotsFromTheBackgroundThread() throws Exception {
		// The dots are posted to the main looper from a background thread, so each try sleeps and
		// then idles the looper to run those posts; 40 tries of 100 ms allow about four seconds to
		// reach two dots.
		for (int wait = 0; wait < 40 && !shadowOf(rooms.startupProgressDialog)
				.getMessage().toString().endsWith(".."); wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shadowOf(rooms.startupProgressDialog).getMessage()
				.toString().startsWith("Loading Rooms .."));
	}

	@Test
	public void linksLoadInTheSameWebView() {
		String url = "https://app-home.example/rooms/12";
		// True means RoomRental handled the link itself, by loading it into this same WebView.
		assertTrue(client.shouldOverrideUrlLoading(webView, url));
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// With no window handler, links meant for a new window load here as well.
		assertFalse(webView.getSettings().supportMultipleWindows());
	}

	@Test
	public void loadErrorShowsTheBundledOfflinePage() throws Exception {
		client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP,
				"net::ERR_NAME_NOT_RESOLVED", "https://app-home.example/");
		String url = shadowOf(webView).getLastLoadedUrl();
		assertEquals("file:///android_asset/not_internet.html", url);
		InputStream page = rooms.getAssets().open(
				url.substring("file:///android_asset/".length()));
		assertTrue(new String(page.readAllBytes()).contains("connection"));
	}

	@Test
	public void customDialogCannotBeCancelled() {
		rooms.showCustomDialog(rooms);
		AlertDialog dialog = rooms.alertDialog;
		assertTrue(dialog.isShowing());
		assertNotNull((RelativeLayout) dialog.findViewById(R.id.mainLayout));
		assertFalse(shadowOf(dialog).isCancelable());
	}

	/** Asks for a photo as the WebView does, with the engine's own params. */
	boolean showFileChooser(ValueCallback<Uri[]> callback) {
		// These params stand in for the engine's: one image file, no capture; the result tells
		// whether a chooser Activity was started for the callback.
		return shadowOf(webView).getWebChromeClient().onShowFileChooser(webView,
				callback, new WebChromeClient.FileChooserParams() {
					public int getMode() { return MODE_OPEN; }
					public String[] getAcceptTypes() { return new String[] { "image/*" }; }
					public boolean isCaptureEnabled() { return false; }
					public CharSequence getTitle() { return null; }
					public String getFilenameHint() { return null; }
					public Intent createIntent() {
						return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
					}
				});
	}

	void pick(int resultCode) {
		// Request code 101 must match the one RoomRental starts its chooser with.
		rooms.onActivityResult(101, resultCode, new Intent().setData(photo));
	}

	@Test
	public void photoUploadHandsThePickedUriToThePageOnce() {
		assertTrue(showFileChooser(answers::add));
		IntentForResult started = shadowOf(rooms).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		pick(Activity.RESULT_OK);
		// The second result finds no callback, since the first answer cleared it, so answers stays
		// at one.
		pick(Activity.RESULT_OK);
		assertEquals(1, answers.size());
		assertArrayEquals(new Uri[] { photo }, (Uri[]) answers.get(0));
	}

	@Test
	public void newRequestAnswersThePendingOneWithNull() {
		List<Uri[]> pending = new ArrayList<>();
		// Opening a second chooser while one is pending answers the pending callback with null
		// first.
		showFileChooser(pending::add);
		showFileChooser(answers::add);
		assertEquals(1, pending.size());
		assertNull(pending.get(0));
		assertTrue(answers.isEmpty());
	}

	@Test
	public void cancelledPickAnswersTheCallbackWithNull() throws Exception {
		showFileChooser(answers::add);
		// Cancelling with no data answers null, and the later pick finds no callback left.
		rooms.onActivityResult(101, Activity.RESULT_CANCELED, null);
		pick(Activity.RESULT_OK);
		assertEquals(1, answers.size());
		assertNull(answers.get(0));
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		ValueCallback<Uri> older = answers::add;
		// openFileChooser is not in the public WebChromeClient API, so it is found by reflection
		// on the installed client's class; a cancel must answer this callback with null too.
		chrome.getClass().getMethod("openFileChooser", ValueCallback.class,
				String.class).invoke(chrome, older, "");
		rooms.onActivityResult(101, Activity.RESULT_CANCELED, null);
		pick(Activity.RESULT_OK);
		assertEquals(2, answers.size());
		assertNull(answers.get(1));
	}

	@Test
	public void noChooserActivityKeepsNoCallback() {
		// With checkActivities on, an Intent no activity resolves fails to start, so no chooser
		// opens and the callback must not be kept.
		shadowOf(rooms.getApplication()).checkActivities(true);
		assertFalse(showFileChooser(answers::add));
		pick(Activity.RESULT_OK);
		assertTrue(answers.isEmpty());
	}

	@Test
	public void olderWebViewsGetAnImageChooser() throws Exception {
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		ValueCallback<Uri> callback = answers::add;
		chrome.getClass().getMethod("openFileChooser", ValueCallback.class,
				String.class, String.class).invoke(chrome, callback, "", "camera");
		IntentForResult started = shadowOf(rooms).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		// The chooser wraps the actual picker Intent in EXTRA_INTENT.
		Intent picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		pick(Activity.RESULT_OK);
		// The older callback gets a single Uri, not an array.
		assertEquals(List.of(photo), answers);
	}
}
