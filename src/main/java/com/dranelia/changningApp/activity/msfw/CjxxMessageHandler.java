/*
 * Applies a loaded list on the handler's thread: it fills the comparison slots, updates the list,
 * ends the pull-down refresh or load-more, then hides the loading layout and allows loading again.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

final class CjxxMessageHandler extends Handler {

	final MsfwCccjCjxxDeatilActivity activity;

	CjxxMessageHandler(MsfwCccjCjxxDeatilActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		List<Map<String, String>> result = (List<Map<String, String>>) msg.obj;
		// Fills the comparison slots from the related list that fetchData read on the worker thread.
		activity.showRelatedPrices();
		activity.updateList(result, msg.what);
		
		// A what of 1 marks a refresh; any other value is treated as a completed load-more.
		if (msg.what == 1) {
			activity.pullDownView.notifyRefreshComplete();
		} else {
			activity.pullDownView.notifyLoadMoreComplete();
		}
		
		activity.loadLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}
}
