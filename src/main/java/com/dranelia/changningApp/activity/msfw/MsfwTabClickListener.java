/*
 * Handles the three header tabs. The jzms tab slides the header indicator back to offset 0 and
 * relabels it, while the msdt and cccj tabs open their screens without moving the indicator.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

final class MsfwTabClickListener implements View.OnClickListener {
	
	final MsfwActivity activity;
	int indicatorOffset;

	MsfwTabClickListener(MsfwActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		activity.tabWidth = activity.jzmsTextView.getWidth();
		switch (v.getId()) {
		case R.id.msfw_txt_btn_jzms:
			TabIndicatorAnimator.slide(activity.headerText, indicatorOffset, 0);
			// Only this case writes indicatorOffset, so the offset is always 0 after any click.
			indicatorOffset = 0;
			activity.headerText.setText("街镇民生");
			break;
		case R.id.msfw_txt_btn_msdt:
			intent = new Intent(activity, MsfwMsdtDetailActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.msfw_txt_btn_cccj:
			intent = new Intent(activity, MsfwCccjDeatilActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
	
}
