/*
 * Ends a load on the main thread: it redraws the adapter, closes the pull view's refresh (what 1)
 * or load-more state, hides the loading layout, and sets canLoad back to true.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RefreshHandler extends Handler {
	final QzjyActivity activity;

	RefreshHandler(QzjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
		if (msg.what == 1) {
			// 下拉刷新
			activity.pullDownView.notifyRefreshComplete();
		} else {
			// 加载更多
			activity.pullDownView.notifyLoadMoreComplete();
		}
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}
}
