package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Applies the query result on the handler's thread; msg.what set to 1 completes a refresh, any
 * other value completes a load more.
 */
final class JgjsMessageHandler extends Handler {

	final MsfwJgjsDetailActivity activity;

	JgjsMessageHandler(MsfwJgjsDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		List<Map<String, String>> result = (List<Map<String, String>>) msg.obj;
		
		MsfwJgjsDetailActivity.showItems(activity, result, msg.what);
		
		if (msg.what == 1) {
			activity.pullDownView.notifyRefreshComplete();
		} else {
			activity.pullDownView.notifyLoadMoreComplete();
		}
		
		// Hides the loading view and sets canLoad once any result, including an empty one, has
		// arrived.
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}
}
