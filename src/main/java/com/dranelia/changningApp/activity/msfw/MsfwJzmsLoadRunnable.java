package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;

/**
 * Fetches one page off the UI thread and posts it to the activity's handler.
 */
final class MsfwJzmsLoadRunnable implements Runnable {
	final MsfwJzmsDetailActivity activity;
	private final int position;

	MsfwJzmsLoadRunnable(MsfwJzmsDetailActivity activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void run() {
		List moreData = MsfwJzmsDetailActivity.queryItems(this.activity, this.position);

		// Position goes into msg.what, which the handler uses to pick load-more or refresh.
		Message msg = this.activity.handler.obtainMessage(this.position);
		msg.obj = moreData;
		msg.sendToTarget();
	}
}
