/*
 * On any editor action from a text field, hides the soft keyboard for the focused window and
 * reloads the YlwsActivity list through refreshList.
 */
package com.dranelia.changningApp.activity.ylws;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class YlwsEditorActionListener implements TextView.OnEditorActionListener {
	final YlwsActivity activity;

	YlwsEditorActionListener(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 0);
		activity.refreshList();
		// Returning false leaves the action unconsumed, so the text view still performs its
		// default handling.
		return false;
	}

}
