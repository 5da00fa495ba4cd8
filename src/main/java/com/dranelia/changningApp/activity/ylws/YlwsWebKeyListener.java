package com.dranelia.changningApp.activity.ylws;

import android.view.KeyEvent;
import android.view.View;

final class YlwsWebKeyListener implements View.OnKeyListener {
	final YlwsActivity activity;

	YlwsWebKeyListener(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back steps through web history while it can; otherwise the event is passed on.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
				&& activity.healthWebView.canGoBack()) {
			activity.healthWebView.goBack();
			return true;
		} else {
			return false;
		}
	}

}
