package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;

/**
 * Fetches one page off the UI thread and posts it to the activity's handler.
 */
final class MsfwJzmsLoadRunnable implements Runnable {
	final MsfwJzmsDetailActivity activity;
	private final int messageType;

	MsfwJzmsLoadRunnable(MsfwJzmsDetailActivity activity, int messageType) {
		super();
		this.activity = activity;
		this.messageType = messageType;
	}

	@Override
	public final void run() {
		List moreData = MsfwJzmsDetailActivity.queryItems(this.activity, this.messageType);

		// messageType goes into msg.what, which the handler uses to pick load-more or refresh.
		Message msg = this.activity.handler.obtainMessage(this.messageType);
		msg.obj = moreData;
		msg.sendToTarget();
	}
}
