/*
 * Serves the back button, both tabs and the search box for XxjyActivity. Back finishes the
 * activity and opens MainActivity. A tab tap slides the marker, makes that tab current and shows
 * its cached list, fetching page 1 only if that list is empty. The search action hides the
 * keyboard and reloads page 1 of the current tab.
 */
package com.dranelia.changningApp.activity.xxjy;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

/**
 * 返回按钮、栏目标签和搜索框的监听。
 */
final class XxjyClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final XxjyActivity activity;

	XxjyClickListener(XxjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.xxjy_btn_back) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.finish();
			activity.startActivity(intent);
			return;
		}
		// Both tabs are taken as wide as the first: with 150 px tabs, moving from tab 0 to tab 1
		// slides the marker from 0 to 150 px.
		int width = activity.tabs[0].getWidth();
		for (int i = 0; i < activity.tabs.length; i++) {
			if (v == activity.tabs[i]) {
				TabIndicatorAnimator.slide(activity.tabTextView, activity.tab * width, i * width);
				activity.tab = i;
				activity.tabTextView.setText(activity.tabs[i].getText());
				activity.adapter.setData(activity.lists[i]);
				activity.adapter.notifyDataSetChanged();
				// A tab that already has items is shown from its cache without a new request.
				if (activity.lists[i].size() <= 0)
					activity.showLoading();
			}
		}
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		activity.showLoading();
		// Returning false keeps the editor's default handling of the action.
		return false;
	}
}
