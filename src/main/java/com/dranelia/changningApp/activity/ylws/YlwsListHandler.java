/*
 * Applies a list produced by YlwsLoadRunnable on the handler's thread. A what of 1 marks a
 * refresh, and any other value marks a load-more.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class YlwsListHandler extends Handler {
	final YlwsActivity activity;

	YlwsListHandler(final YlwsActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		List list = (List) message.obj;
		activity.updateList(activity, list, message.what);
		// Only the matching pull-down completion is signalled. After the loading layout is hidden,
		// canLoad is set back to true so another load may start.
		if (message.what == 1)
			activity.pullDownView.notifyRefreshComplete();
		else
			activity.pullDownView.notifyLoadMoreComplete();
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
	}

}
