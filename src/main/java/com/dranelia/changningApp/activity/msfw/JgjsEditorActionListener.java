/*
 * Handles an editor action on the text field by hiding the soft keyboard and asking the activity
 * to reload.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class JgjsEditorActionListener implements TextView.OnEditorActionListener {
	final MsfwJgjsDetailActivity activity;
	JgjsEditorActionListener(MsfwJgjsDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// A view must hold focus here, because the window token is taken from getCurrentFocus().
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 
				0);
		activity.reload();
		// Returning false leaves the action unconsumed, so the default editor handling still runs
		// after the reload.
		return false;
	}
}
