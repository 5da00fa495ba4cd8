/*
 * Closes YlwsZjxxDetailActivity when ylws_detail_zjxx_btn_back is clicked. Every other view id is
 * ignored.
 */
package com.dranelia.changningApp.activity.ylws;

import android.view.View;

import com.dranelia.changningApp.R;

final class YlwsZjxxClickListener implements View.OnClickListener {
	final YlwsZjxxDetailActivity activity;

	YlwsZjxxClickListener(final YlwsZjxxDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ylws_detail_zjxx_btn_back)
			activity.finish();
	}

}
