/*
 * Routes clicks on the owning screen: the back button opens MsfwActivity, and any other view this
 * listener is attached to opens MsfwCccjMrccDeatilActivity while the current screen stays open.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

final class CccjClickListener implements View.OnClickListener {
	final MsfwCccjDeatilActivity activity;
	CccjClickListener(MsfwCccjDeatilActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (v.getId() == R.id.msfw_cccj_btn_back) {
			intent = new Intent(activity, MsfwActivity.class);
			// finish() only marks the screen to close, so the startActivity call below still runs.
			activity.finish();
			activity.startActivity(intent);
		}else{
			intent = new Intent(activity, MsfwCccjMrccDeatilActivity.class);
			activity.startActivity(intent);
		}
	}
}
