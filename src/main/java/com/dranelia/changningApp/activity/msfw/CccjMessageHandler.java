package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Applies the loaded list on the handler's thread; msg.what set to 1 finishes a pull refresh, any
 * other value finishes a load more.
 */
final class CccjMessageHandler extends Handler {

	final MsfwCccjDeatilActivity activity;

	CccjMessageHandler(MsfwCccjDeatilActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		List<Map<String, String>> result = (List<Map<String, String>>) msg.obj;
		MsfwCccjDeatilActivity.showItems(activity, result, msg.what);
		
		if (msg.what == 1) {
			activity.pullDownView.notifyRefreshComplete();
		} else {
			activity.pullDownView.notifyLoadMoreComplete();
		}
		
		// The loading overlay is hidden and canLoad is set on every result, even when the list
		// is empty.
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}
}
