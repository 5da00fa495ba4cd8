/*
 * Handles clicks for the YlwsActivity back button by closing that screen and opening MainActivity.
 * Clicks on any other view id do nothing.
 */
package com.dranelia.changningApp.activity.ylws;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class YlwsBackToMainListener implements View.OnClickListener {
	final YlwsActivity activity;

	YlwsBackToMainListener(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ylws_btn_back) {
			Intent intent = new Intent(activity, MainActivity.class);
			// The intent is built before finish is called, and startActivity still runs from this
			// same activity afterwards.
			activity.finish();
			activity.startActivity(intent);
		}
	}

}
