package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Applies a page of results on the main thread; what 1 means load-more, anything else a refresh.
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
		this.activity.refreshListView(data, msg.what);
		if (msg.what == 1)
			this.activity.pullDownView.onLoadMore();
		else {
			this.activity.pullDownView.onRefresh();
		}

		// 8 is View.GONE.
		this.activity.loadingLayout.setVisibility(8);
		// Set after every completed load, whether a refresh or a load-more.
		this.activity.firstLoad = true;
	}
}
