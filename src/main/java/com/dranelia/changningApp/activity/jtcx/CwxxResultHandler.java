/*
 * Runs on the main thread: it merges a fetched list into the activity's data, refreshes the
 * adapter, ends the pull gesture and hides the loading view.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class CwxxResultHandler extends Handler {
	final JtcxCwxxActivity activity;

	CwxxResultHandler(JtcxCwxxActivity jtcxCwxxActivity) {
		this.activity = jtcxCwxxActivity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void handleMessage(Message msg) {
		List detailList = (List) msg.obj;
		// A null list, such as the empty message sent when there is no network, skips the merge
		// but still ends the load below.
		if (detailList != null) {
			// what 1 replaces the list. Any other value appends row by row.
			if (msg.what == 1) {
				this.activity.dataList = detailList;
			} else {
				for (int i = 0; i < detailList.size(); i++) {
					this.activity.dataList.add(detailList.get(i));
				}
			}
		}
		this.activity.adapter.setData(this.activity.dataList);
		this.activity.adapter.notifyDataSetChanged();
		if (msg.what == 1) {
			this.activity.pullDownView.notifyRefreshComplete();
		} else {
			this.activity.pullDownView.notifyLoadMoreComplete();
		}

		this.activity.loadLayout.setVisibility(View.GONE);
		// Reopening canLoad here lets the next pull start a fetch.
		this.activity.canLoad = true;
	}
}
