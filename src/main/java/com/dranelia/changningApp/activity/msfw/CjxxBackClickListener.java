/*
 * Closes the owning detail screen when the view with id msfw_cjxx_btn_back is clicked; clicks on
 * any other attached view do nothing.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;

final class CjxxBackClickListener implements View.OnClickListener {
	final MsfwCccjCjxxDeatilActivity activity;
	CjxxBackClickListener(MsfwCccjCjxxDeatilActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.msfw_cjxx_btn_back) {
			activity.finish();
		}
	}
}
