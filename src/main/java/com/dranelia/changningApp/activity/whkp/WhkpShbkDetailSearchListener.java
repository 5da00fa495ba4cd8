/*
 * Editor-action listener for the search field. It hides the soft keyboard using the focused view's
 * window token, so some view must have focus, then starts a reload through showLoading. Returning
 * false also leaves the action to default handling.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class WhkpShbkDetailSearchListener implements
		TextView.OnEditorActionListener {
	final WhkpShbkDetailActivity activity;

	WhkpShbkDetailSearchListener(WhkpShbkDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        activity.showLoading();
        return false;
	}
}
