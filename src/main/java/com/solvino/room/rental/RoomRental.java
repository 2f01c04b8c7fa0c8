/*
 * Shows a website in a WebView, with a startup loading dialog that closes when a page finishes
 * loading. onCreate opens the dialog, configures the WebView and loads the start address. The
 * inner WebViewClient keeps every navigation inside the view, dismisses the dialog on each
 * finished page and shows a bundled offline page when a load fails. File inputs on the page go
 * through the WebChromeClient, which stores the page's callback in a field and opens a chooser
 * with request code 101. onActivityResult answers that stored callback and clears it, for both the
 * single-Uri and the Uri-array callback forms.
 */
package com.solvino.room.rental;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

@SuppressLint("SetJavaScriptEnabled")
@SuppressWarnings("deprecation")
public class RoomRental extends Activity {
	/**
	 * Pending callback from the older openFileChooser path, which expects a single Uri; it is set
	 * when the chooser opens and answered in onActivityResult.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private final static int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Pending callback from onShowFileChooser, which expects a Uri array; at most one is held at a
	 * time.
	 */
	private ValueCallback<Uri[]> afterLolipop;
	ProgressBar pbar;
	WebView mWebview;
	ProgressDialog startupProgressDialog, progressDialog, prDialog;
	AlertDialog alertDialog;
	WebView roomsWebView;
	public static final long RUN_TIME = 10000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emp_track_route);
		roomsWebView = findViewById(R.id.webView1);

		// Must run before loadUrl, because onPageFinished dismisses startupProgressDialog and
		// would hit a null field if the dialog were not created yet.
		loadingDialog();
		try {

			// Installs the inner WebViewClient class declared below, not the platform base class.
			roomsWebView.setWebViewClient(new WebViewClient());
			String surl = "https://app-home.example/";

			roomsWebView.getSettings().setJavaScriptEnabled(true);
			WebSettings webSettings = roomsWebView.getSettings();
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setAppCacheEnabled(true);
			// Cached copies are used only while the server's cache headers keep them valid.
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setAllowFileAccess(true);
			// No onCreateWindow handler: links and popups for a new window load in this WebView.
			roomsWebView.getSettings().setSupportMultipleWindows(false);
			roomsWebView.getSettings().setLoadWithOverviewMode(true);
			roomsWebView
					.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			roomsWebView.setScrollbarFadingEnabled(false);
			roomsWebView.getSettings().setBuiltInZoomControls(true);
			roomsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
			roomsWebView.getSettings().setAllowFileAccess(true);
			roomsWebView.getSettings().setSupportZoom(true);
			roomsWebView.loadUrl(surl);

		} catch (Exception e) {
		}

		roomsWebView.setWebChromeClient(new WebChromeClient() {
			@SuppressWarnings("unused")
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				// The older path always offers images only, whatever accept type the page asked
				// for.
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"),
						101);
				mUploadMessage = uploadMsg;
			}

			@SuppressWarnings("unused")
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				// The capture argument is dropped, and the empty accept type makes no difference
				// because the two-argument form ignores it.
				openFileChooser(uploadMsg, "");
			}

			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// An earlier request that is still pending gets null first, so the page is not
				// left waiting on a callback that would be overwritten.
				if (afterLolipop != null) {
					afterLolipop.onReceiveValue(null);
					afterLolipop = null;
				}
				afterLolipop = filePathCallback;
				// The intent is built from the page's file input settings, such as its accepted
				// types.
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(Intent.createChooser(intent,
							"File Chooser"),
							101);
				} catch (ActivityNotFoundException e) {
					// No app can pick files, so the callback is dropped; returning false tells the
					// WebView that no chooser is showing.
					afterLolipop = null;
					return false;
				}
				return true;
			}
		});
	}

	private void loadingDialog() {

		startupProgressDialog = ProgressDialogUtil.createProgressDialog(this,
				"Loading Rooms       ");
		startupProgressDialog.setTitle(null);
		startupProgressDialog.show();

		// Animate the loading text on a background thread
		Thread thread = new Thread() {

			@Override
			public void run() {
				ProgressDialogUtil.runAnimatedLoadingDots(RoomRental.this,
						"Loading Rooms ", startupProgressDialog);

			}
		};
		thread.start();

	}

	public class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded into this same view, and returning true stops the system from
			// handing it to another app.
			view.loadUrl(url);
			return true;
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs for every finished page, including the offline page loaded after an error, so
			// the startup dialog also closes when the site is unreachable.
			startupProgressDialog.dismiss();
		}

		public void onReceivedError(WebView view, int errorCode,
		String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Swaps in the packaged asset page in place of the WebView's own error page.
			roomsWebView
					.loadUrl("file:///android_asset/not_internet.html");
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		case 101:
			// A cancelled chooser, or any result but RESULT_OK, answers the stored callback with
			// null, so the page can ask again.
			Uri result = null;
			if (intent != null && resultCode == RESULT_OK)
				result = intent.getData();
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(result);
			} else if (afterLolipop != null
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				afterLolipop
						.onReceiveValue(WebChromeClient.FileChooserParams
								.parseResult(resultCode, intent));
				afterLolipop = null;
			}
			// Cleared on every result, even when the array callback was the one answered.
			mUploadMessage = null;
		}
	}

	/**
	 * Builds a non-cancellable dialog from the custom_progress_dialog layout and keeps it in
	 * alertDialog, which is the only reference through which it can be closed.
	 */
	public void showCustomDialog(Context context) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogueView = inflater.inflate(
				R.layout.custom_progress_dialog, null);
		dialogBuilder.setView(dialogueView);
		dialogBuilder.setCancelable(false);
		RelativeLayout layout = dialogueView
				.findViewById(R.id.mainLayout);
		alertDialog = dialogBuilder.create();
		alertDialog.show();
	}
	
}
