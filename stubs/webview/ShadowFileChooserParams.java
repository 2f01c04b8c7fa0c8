/*
 * Stand-in for the device's WebView engine, which Robolectric does not have: it does the
 * engine's part of WebChromeClient.FileChooserParams.parseResult, reading the picked file's
 * Uri from the chooser's result. Registered for every run in robolectric.properties.
 */
package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {

	@Implementation
	protected static Uri[] parseResult(int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
			return null;
		return new Uri[] { data.getData() };
	}
}
