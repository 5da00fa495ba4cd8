package com.dranelia.changningApp.activity.ylws;

import android.view.KeyEvent;
import android.view.View;

final class YlwsWebKeyListener implements View.OnKeyListener {
	final YlwsActivity activity;

	YlwsWebKeyListener(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		// A value of 0 is ACTION_DOWN and 4 is KEYCODE_BACK. Back steps through web history while
		// it can; otherwise the event is passed on.
		if (keyevent.getAction() == 0 && i == 4
				&& activity.healthWebView.canGoBack()) {
			activity.healthWebView.goBack();
			return true;
		} else {
			return false;
		}
	}

}
