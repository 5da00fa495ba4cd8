/*
 * Closes YlwsJtysDetailActivity when the view with id ylws_detail_jtys_btn_back is clicked. Clicks
 * on any other view are ignored.
 */
package com.dranelia.changningApp.activity.ylws;

import android.view.View;

import com.dranelia.changningApp.R;

final class YlwsJtysBackListener implements View.OnClickListener {
	final YlwsJtysDetailActivity activity;

	YlwsJtysBackListener(final YlwsJtysDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ylws_detail_jtys_btn_back) {
			activity.finish();
		}
	}

}
