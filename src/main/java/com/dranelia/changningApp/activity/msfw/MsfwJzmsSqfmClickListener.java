/*
 * Finishes the detail screen when its back button is clicked and ignores clicks from any other
 * view.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;

final class MsfwJzmsSqfmClickListener implements View.OnClickListener {
	final MsfwJzmsSqfmDetailActivity activity;

	MsfwJzmsSqfmClickListener(MsfwJzmsSqfmDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.msfw_detail_jzms_list_detail_btn_back)
			this.activity.finish();
	}
}
