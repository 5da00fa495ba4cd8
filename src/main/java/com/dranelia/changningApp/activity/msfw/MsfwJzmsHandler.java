package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * Applies a page of results on the main thread; what 1 ends a refresh, anything else a load-more.
 */
final class MsfwJzmsHandler extends Handler {
	final MsfwJzmsDetailActivity activity;

	MsfwJzmsHandler(MsfwJzmsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		List data = (List) msg.obj;
		MsfwJzmsDetailActivity.showItems(this.activity, data, msg.what);
		if (msg.what == 1)
			this.activity.pullDownView.notifyRefreshComplete();
		else {
			this.activity.pullDownView.notifyLoadMoreComplete();
		}

		this.activity.loadingLayout.setVisibility(View.GONE);
		// Set after every completed load, whether a refresh or a load-more.
		this.activity.canLoad = true;
	}
}
