/*
 * Runs the list query on whatever thread executes it and posts the rows to the activity's handler.
 * messageType becomes the message's what code, which the handler reads to tell a refresh from a
 * load-more.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;
import java.util.Map;

final class CccjLoadRunnable implements Runnable {

	final MsfwCccjDeatilActivity activity;
	private final int messageType;

	CccjLoadRunnable(MsfwCccjDeatilActivity activity, int messageType) {
		this.activity = activity;
		this.messageType = messageType;
	}

	@Override
	public void run() {
		List<Map<String, String>> result = MsfwCccjDeatilActivity
				.queryItems(activity);
		Message msg = activity.handler.obtainMessage(messageType);
		msg.obj = result;
		msg.sendToTarget();
	}
}
