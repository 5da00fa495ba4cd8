/*
 * Closes the owning screen when the view with id msfw_detail_jgjs_znks_btn_back is clicked; clicks
 * on any other attached view do nothing.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;

final class ZnksBackClickListener implements View.OnClickListener {

	final MsfwJgjsZnksDetailActivity activity;

	ZnksBackClickListener(MsfwJgjsZnksDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.msfw_detail_jgjs_znks_btn_back) {
			activity.finish();
		}
	}

}
