/*
 * Closes the parking-list screen when its back button is clicked; clicks from any other view are
 * ignored.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.view.View;

import com.dranelia.changningApp.R;

final class CwxxBackClickListener implements View.OnClickListener {
	final JtcxCwxxActivity activity;

	CwxxBackClickListener(JtcxCwxxActivity jtcxCwxxActivity) {
		this.activity = jtcxCwxxActivity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.jtcx_btn_back) {
			this.activity.finish();
		}
	}
}
