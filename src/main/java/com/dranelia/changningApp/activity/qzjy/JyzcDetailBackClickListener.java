/*
 * Back button of the policy detail screen: it finishes this activity and starts QzjyActivity with
 * a plain intent; clicks from other view ids are ignored.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

final class JyzcDetailBackClickListener implements View.OnClickListener {
	final QzjyJyzcDetailActivity activity;

	JyzcDetailBackClickListener(QzjyJyzcDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.qzjy_detail_jyzc_btn_back:
			Intent intent = new Intent(activity, QzjyActivity.class);
			activity.finish();
			activity.startActivity(intent);
		default:
			break;
		}
	}

}
