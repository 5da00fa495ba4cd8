/*
 * On an editor action in the search box, hides the soft keyboard and calls showLoading. Returning
 * false still lets the widget run its default action handling.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorListener implements TextView.OnEditorActionListener {
	SearchEditorListener(TyjsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
			hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		activity.showLoading();
		return false;
	}
	final TyjsActivity activity;
}
