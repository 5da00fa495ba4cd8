/*
 * Applies a loaded list on the handler's thread: it shows the rows, ends the pull-down refresh or
 * load-more, then hides the loading layout and allows loading again.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

final class MrccMessageHandler extends Handler {

	final MsfwCccjMrccDeatilActivity activity;

	MrccMessageHandler(MsfwCccjMrccDeatilActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		List<Map<String, String>> result = (List<Map<String, String>>) msg.obj;
		MsfwCccjMrccDeatilActivity.showItems(activity, result, msg.what);
		
		// A what of 1 marks a refresh; any other value is treated as a completed load-more.
		if (msg.what == 1) {
			activity.pullDownView.notifyRefreshComplete();
		} else {
			activity.pullDownView.notifyLoadMoreComplete();
		}
		
		// Hides the loading view and sets canLoad on every message, including empty results.
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}
}
