/*
 * Main-thread handler for the category list screen. It hands the posted list and type to
 * updateList, ends the refresh when what is 1 and the load-more otherwise, then hides the loading
 * layout.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * 加载列表数据后的刷新UI。
 */
final class WhkpShbkDetailHandler extends Handler {
	final WhkpShbkDetailActivity activity;

	WhkpShbkDetailHandler(WhkpShbkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		List list = (List) message.obj;
        activity.updateList(list, message.what);
		if (message.what == 1) {
			activity.pullDownView.notifyRefreshComplete();
		} else {
			activity.pullDownView.notifyLoadMoreComplete();
		}
        activity.loadLayout.setVisibility(View.GONE);
	}
}
