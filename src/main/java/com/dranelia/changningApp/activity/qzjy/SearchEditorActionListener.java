/*
 * On any editor action from the search box, it hides the soft keyboard and reloads the list
 * through refresh(). Returning false lets the default handling of the action go on.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final QzjyActivity activity;

	SearchEditorActionListener(QzjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This line throws if getCurrentFocus() returns null.
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		activity.refresh();
		return false;
	}

}
