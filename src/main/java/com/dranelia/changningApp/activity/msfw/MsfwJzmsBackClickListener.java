/*
 * Closes the detail activity when its back button is clicked; clicks from other view ids fall
 * through to the empty default branch and do nothing.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;

final class MsfwJzmsBackClickListener implements View.OnClickListener {
	final MsfwJzmsDetailActivity activity;

	MsfwJzmsBackClickListener(MsfwJzmsDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.msfw_detail_jzms_btn_back:
			activity.finish();
		default:
			break;
		}
	}

}
