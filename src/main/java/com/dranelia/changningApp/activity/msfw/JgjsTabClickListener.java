/*
 * Switches among three tabs on the owning screen. Each click slides the indicator from its last
 * offset to the tab's slot, relabels it and swaps the adapter to that tab's cached list. The
 * second and third tabs also reload when their cached list is empty. indicatorOffset records where
 * the indicator stopped, so the next slide starts from there.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

final class JgjsTabClickListener implements View.OnClickListener {

	final MsfwJgjsDetailActivity activity;
	int indicatorOffset;

	JgjsTabClickListener(MsfwJgjsDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The width is read from the first tab on every click, and the slots sit at 0, one width
		// and two widths. With a width of 120, the third tab's indicator moves to 240.
		activity.tabWidth = activity.leaderTab.getWidth();
		switch (v.getId()) {
		case R.id.msfw_jgjs_txt_btn_ldjs:
			TabIndicatorAnimator.slide(activity.tabView, indicatorOffset, 0);
			indicatorOffset = 0;
			activity.tabView.setText("领导介绍");
			activity.adapter.setData(activity.leaderItems);
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.msfw_jgjs_txt_btn_znks:
			TabIndicatorAnimator.slide(activity.tabView, indicatorOffset,
					activity.tabWidth);
			indicatorOffset = activity.tabWidth;
			activity.tabView.setText("职能科室");
			activity.adapter.setData(activity.functionItems);
			activity.adapter.notifyDataSetChanged();
			if (activity.functionItems.size() <= 0) {
				activity.reload();
			}
			break;
		case R.id.msfw_jgjs_txt_btn_jwjs:
			TabIndicatorAnimator.slide(activity.tabView, indicatorOffset,
					activity.tabWidth * 2);
			indicatorOffset = activity.tabWidth * 2;
			activity.tabView.setText("居委介绍");
			activity.adapter.setData(activity.committeeItems);
			activity.adapter.notifyDataSetChanged();
			if (activity.committeeItems.size() <= 0) {
				activity.reload();
			}
			break;
		}
	}	
}
