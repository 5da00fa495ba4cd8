/*
 * Every click it receives, on the back button or on any other attached view, closes this screen
 * and opens MsfwCccjDeatilActivity.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

final class MrccClickListener implements View.OnClickListener {
	final MsfwCccjMrccDeatilActivity activity;
	MrccClickListener(MsfwCccjMrccDeatilActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (v.getId() == R.id.msfw_cccj_btn_back) {
			intent = new Intent(activity, MsfwCccjDeatilActivity.class);
			// finish() only marks the screen to close, so the next screen is still started.
			activity.finish();
			activity.startActivity(intent);
		}else{
			intent = new Intent(activity, MsfwCccjDeatilActivity.class);
			activity.finish();
			activity.startActivity(intent);
		}
	}
}
