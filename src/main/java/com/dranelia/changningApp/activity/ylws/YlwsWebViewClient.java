/*
 * Loads every link clicked in the page inside the same web view. Returning true marks the
 * navigation as handled here.
 */
package com.dranelia.changningApp.activity.ylws;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class YlwsWebViewClient extends WebViewClient {
	final YlwsActivity activity;

	YlwsWebViewClient(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
