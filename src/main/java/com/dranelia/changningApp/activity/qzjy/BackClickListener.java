/*
 * Handles the list screen's back button: it builds an intent for MainActivity, finishes this
 * activity, then starts MainActivity from it; clicks from other view ids are ignored.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class BackClickListener implements View.OnClickListener {
	final QzjyActivity activity;

	BackClickListener(QzjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.qzjy_btn_back:
			Intent intent = new Intent(activity, MainActivity.class);
			activity.finish();
			activity.startActivity(intent);
		default:
			break;
		}

	}
}
