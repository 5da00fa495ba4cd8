/*
 * Handles full-screen video for the web page screen. On show, it moves the page's custom view into
 * the activity's full-screen container and hides the normal content; on hide, it reverses this.
 * customView on the activity marks whether full-screen mode is active.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;

final class WhkpWebChromeClient extends WebChromeClient {
	final WhkpWebActivity activity;

	WhkpWebChromeClient(WhkpWebActivity activity) {
		this.activity = activity;
	}

	/**
	 * Callback of the currently shown view, told when that view is hidden.
	 */
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Starts as portrait and is replaced by the activity's orientation once a custom view is shown; it is
	 * put back on hide.
	 */
	private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	public void onHideCustomView() {
		activity.contentContainer.setVisibility(View.VISIBLE);
		if (activity.customView != null) {
			activity.customView.setVisibility(View.GONE);
			activity.fullscreenContainer.removeView(activity.customView);
			activity.customView = null;
			activity.fullscreenContainer.setVisibility(View.GONE);
			try {
				customViewCallback.onCustomViewHidden();
			} catch (Exception ex) {

			}
			activity.setRequestedOrientation(savedOrientation);
		}
	}

	public void onShowCustomView(android.view.View view,
			WebChromeClient.CustomViewCallback callback) {
		// Passes savedOrientation as the requested one, so the first show asks for portrait.
		onShowCustomView(view, savedOrientation, callback);
		super.onShowCustomView(view, callback);
	}

	public void onShowCustomView(View view, int requestedOrientation,
			WebChromeClient.CustomViewCallback callback) {
		// A second show while a view is already displayed is refused by telling the new callback
		// it was hidden.
		if (activity.customView != null) {
			callback.onCustomViewHidden();
		} else {
			// Below this API level nothing is shown.
			if (WhkpWebActivity.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				activity.fullscreenContainer.addView(view);
				activity.customView = view;
				this.customViewCallback = callback;
				savedOrientation = activity.getRequestedOrientation();
				activity.contentContainer.setVisibility(View.INVISIBLE);
				activity.fullscreenContainer.setVisibility(View.VISIBLE);
				activity.fullscreenContainer.bringToFront();
				activity.setRequestedOrientation(requestedOrientation);
			}
		}

	}
}
