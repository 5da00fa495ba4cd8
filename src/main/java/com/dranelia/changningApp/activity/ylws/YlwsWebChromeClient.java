/*
 * Requests input focus for the web view on every page-load progress change, so the view keeps
 * receiving key events while pages load.
 */
package com.dranelia.changningApp.activity.ylws;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class YlwsWebChromeClient extends WebChromeClient {
	final YlwsActivity activity;

	YlwsWebChromeClient(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		view.requestFocus();
	}

}
