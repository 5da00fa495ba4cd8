/*
 * Switches YlwsActivity between four tabs. For each click it slides the currentTab indicator from
 * its last offset to the clicked tab's offset, sets the indicator label, and shows the matching
 * layouts. For list tabs it also points the shared adapter at that tab's list. The label written
 * here is the text YlwsItemClickListener later compares to pick a detail screen, so the strings
 * must stay identical in both places.
 */
package com.dranelia.changningApp.activity.ylws;

import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

final class YlwsTabClickListener implements View.OnClickListener {
	final YlwsActivity activity;
	/**
	 * The indicator's current x offset in pixels, starting at 0 for the first tab. Each click
	 * animates from this value and then stores the new target.
	 */
	int indicatorOffset;

	YlwsTabClickListener(final YlwsActivity activity) {
		this.activity = activity;
		indicatorOffset = 0;
	}

	public final void onClick(View view) {
		// Indicator targets are multiples of one tab's width: a width
		// of 120 gives 0, 120, 240 and 360.
		activity.tabWidth = activity.hospitalTab.getWidth();
		// tabWidth is re-read from hospitalTab on every click, so the offsets follow the current
		// layout width.
		switch (view.getId()) {
		// Unknown ids leave the indicator, the label and indicatorOffset unchanged.
		default:
			break;

		case R.id.ylws_txt_btn_yyxx:
			TabIndicatorAnimator.slide(activity.currentTab, indicatorOffset, 0);
			indicatorOffset = 0;
			activity.currentTab.setText("医院信息");
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.hospitalTabLayout.setVisibility(View.VISIBLE);
			activity.expertTabLayout.setVisibility(View.GONE);
			activity.jtysLayout.setVisibility(View.GONE);
			activity.webLayout.setVisibility(View.GONE);
			// The hospital list is swapped in without an empty-list check, unlike the expert and
			// family-doctor tabs.
			activity.listAdapter.setData(activity.hospitalList);
			activity.listAdapter.notifyDataSetChanged();
			break;

		case R.id.ylws_txt_btn_zjxx:
			// Moving from the fourth tab to this one with a width of 120 slides the indicator from
			// 360 to 120.
			TabIndicatorAnimator.slide(activity.currentTab, indicatorOffset,
					activity.tabWidth);
			indicatorOffset = activity.tabWidth;
			activity.currentTab.setText("专家信息");
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.hospitalTabLayout.setVisibility(View.GONE);
			activity.expertTabLayout.setVisibility(View.VISIBLE);
			activity.jtysLayout.setVisibility(View.GONE);
			activity.webLayout.setVisibility(View.GONE);
			activity.listAdapter.setData(activity.expertList);
			activity.listAdapter.notifyDataSetChanged();
			// A fetch starts only while the expert list is empty, so coming back to the tab reuses
			// rows already loaded.
			if (activity.expertList.size() <= 0)
				activity.refreshList();
			break;

		case R.id.ylws_txt_btn_jkda:
			TabIndicatorAnimator.slide(activity.currentTab, indicatorOffset,
					activity.tabWidth * 2);
			indicatorOffset = activity.tabWidth * 2;
			activity.currentTab.setText("健康档案");
			// This tab hides the list and shows only the web layout. The adapter keeps whatever
			// data it last held.
			activity.listLayout.setVisibility(View.GONE);
			activity.hospitalTabLayout.setVisibility(View.GONE);
			activity.expertTabLayout.setVisibility(View.GONE);
			activity.jtysLayout.setVisibility(View.GONE);
			activity.webLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.ylws_txt_btn_jtys:
			TabIndicatorAnimator.slide(activity.currentTab, indicatorOffset,
					activity.tabWidth * 3);
			indicatorOffset = activity.tabWidth * 3;
			activity.currentTab.setText("家庭医生");
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.hospitalTabLayout.setVisibility(View.GONE);
			activity.expertTabLayout.setVisibility(View.GONE);
			activity.jtysLayout.setVisibility(View.VISIBLE);
			activity.webLayout.setVisibility(View.GONE);
			activity.listAdapter.setData(activity.familyDoctorList);
			activity.listAdapter.notifyDataSetChanged();
			// As with experts, a load runs only when no family-doctor rows are held yet.
			if (activity.familyDoctorList.size() <= 0)
				activity.refreshList();
			break;
		}
	}

}
