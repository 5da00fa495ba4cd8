/*
 * Calls the activity's fetchData on whatever thread runs it and posts the list to the activity's
 * handler, with messageType as the what code that CjxxMessageHandler reads.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;
import java.util.Map;

final class CjxxLoadRunnable implements Runnable {

	final MsfwCccjCjxxDeatilActivity activity;
	private final int messageType;

	CjxxLoadRunnable(MsfwCccjCjxxDeatilActivity activity, int messageType) {
		this.activity = activity;
		this.messageType = messageType;
	}

	@Override
	public void run() {
		List<Map<String, String>> result = activity.fetchData();
		Message msg = activity.handler.obtainMessage(messageType);
		msg.obj = result;
		msg.sendToTarget();
	}
}
