/*
 * Routes clicks on the map screen. The back layout finishes it and starts MsfwActivity, the search
 * layout shows the search window, and a click on the window itself hides it. Any other view sets
 * searchPending.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

final class MsfwMsdtClickListener implements View.OnClickListener {
	final MsfwMsdtDetailActivity activity;

	MsfwMsdtClickListener(MsfwMsdtDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.msfw_detail_msdt_layout_back) {
			Intent intent = new Intent(this.activity, MsfwActivity.class);
			this.activity.finish();
			this.activity.startActivity(intent);
		}
		else if (v.getId() == R.id.search_layout) {
			this.activity.searchWindowLayout.setVisibility(View.VISIBLE);
		}
		else if (v.getId() == R.id.search_window_layout) {
			this.activity.searchWindowLayout.setVisibility(View.GONE);
		} else {
			// locate button
			this.activity.searchPending = true;
		}
	}
}
