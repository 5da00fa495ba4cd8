/*
 * Web client that loads each link clicked inside the page into the same WebView, then returns the
 * base class's result.
 */
package com.dranelia.changningApp.activity.whkp;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WhkpWebViewClient extends WebViewClient {
	final WhkpWebActivity activity;

	WhkpWebViewClient(WhkpWebActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return super.shouldOverrideUrlLoading(webView, url);
	}

}
