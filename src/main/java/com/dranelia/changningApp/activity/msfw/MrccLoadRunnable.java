/*
 * Runs the list query on whatever thread executes it and posts the rows to the activity's handler.
 * messageType becomes the what code, which MrccMessageHandler reads to pick refresh or load-more
 * completion.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;
import java.util.Map;

final class MrccLoadRunnable implements Runnable {

	final MsfwCccjMrccDeatilActivity activity;
	private final int messageType;

	MrccLoadRunnable(MsfwCccjMrccDeatilActivity activity, int messageType) {
		this.activity = activity;
		this.messageType = messageType;
	}

	@Override
	public void run() {
		List<Map<String, String>> result = MsfwCccjMrccDeatilActivity
				.queryItems(activity);
		Message msg = activity.handler.obtainMessage(messageType);
		msg.obj = result;
		msg.sendToTarget();
	}
}
