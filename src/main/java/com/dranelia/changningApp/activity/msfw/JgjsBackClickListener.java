/*
 * Closes the owning screen when the view with id msfw_jgjs_btn_back is clicked; clicks on any
 * other attached view do nothing.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;

final class JgjsBackClickListener implements View.OnClickListener {
	
	final MsfwJgjsDetailActivity activity;
	
	JgjsBackClickListener(MsfwJgjsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.msfw_jgjs_btn_back) {
			activity.finish();
		}
	}
}
