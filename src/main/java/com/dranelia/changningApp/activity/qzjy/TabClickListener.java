/*
 * Switches the list screen's tabs. It slides tabIndicator from its last offset to the chosen tab,
 * sets the indicator's label, swaps the adapter's data list and redraws it.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

final class TabClickListener implements View.OnClickListener {
	/**
	 * The indicator's x offset after the last slide: 0 for the job tab, tabWidth for the policy
	 * tab.
	 */
	int lastOffset = 0;
	final QzjyActivity activity;

	TabClickListener(QzjyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Read on every click, once layout has happened; for a 200px tab, the indicator slides
		// from 0 to 200.
		activity.tabWidth = activity.positionTab.getWidth();
		switch (v.getId()) {
		case R.id.qzjy_txt_btn_gwxx:
			TabIndicatorAnimator.slide(activity.tabIndicator, lastOffset, 0);
			lastOffset = 0;
			activity.tabIndicator.setText("岗位信息");
			activity.adapter.setData(activity.positionList);
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.qzjy_txt_btn_jyzc:
			TabIndicatorAnimator.slide(activity.tabIndicator, lastOffset, activity.tabWidth);
			lastOffset = activity.tabWidth;
			activity.tabIndicator.setText("就业政策");
			activity.adapter.setData(activity.policyList);
			activity.adapter.notifyDataSetChanged();
			// A load starts only when the policy list is empty; the three sample entries skip this
			// branch.
			if (activity.policyList.size() <= 0)
				activity.refresh();
			break;
		default:
			break;
		}
	}

}
