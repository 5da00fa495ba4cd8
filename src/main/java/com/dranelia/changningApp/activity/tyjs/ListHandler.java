/*
 * Main-thread receiver for LoadRunnable results. It passes the list to TyjsActivity.updateList and
 * completes the pull view's refresh state (what 1) or load-more state. It then hides the loading
 * layout and sets canLoad so the next load may start.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class ListHandler extends Handler {
	ListHandler(TyjsActivity activity) {
		this.activity = activity;
	}
	//异步回调接口
	@Override
	public final void handleMessage(Message msg) {
		List dataList = (List) msg.obj;
		TyjsActivity.updateList(this.activity, dataList, msg.what);
		//下拉刷新
		if (msg.what == 1) {
			this.activity.pullDownView.notifyRefreshComplete();
		} else {
			this.activity.pullDownView.notifyLoadMoreComplete();
		}
		this.activity.loadingLayout.setVisibility(View.GONE);
		this.activity.canLoad = true;
	}
	final TyjsActivity activity;
}
