/*
 * Runs on the UI thread for each XxjyListLoader result, where what is the load type, arg1 the tab
 * and obj the list. It stores the list, ends the pull animation, hides the overlay and reopens the
 * load gate.
 */
package com.dranelia.changningApp.activity.xxjy;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * 加载列表数据后的刷新UI。
 */
final class XxjyListHandler extends Handler {
	final XxjyActivity activity;

	XxjyListHandler(XxjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.updateList((List) msg.obj, msg.arg1, msg.what);
		if (msg.what == 1)
			activity.pullDownView.notifyRefreshComplete();
		else
			activity.pullDownView.notifyLoadMoreComplete();
		activity.loadLayout.setVisibility(View.GONE);
		// Reset before the showLoading below; otherwise loadPage would drop that follow-up load.
		activity.needRefresh = true;
		// A tab opened while this load was running has not been loaded yet.
		if (msg.arg1 != activity.tab && activity.lists[activity.tab].size() <= 0)
			activity.showLoading();
	}
}
