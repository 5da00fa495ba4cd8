/*
 * Runs the activity's queryItems for messageType on whatever thread executes it, then posts the
 * rows to the handler under that same what code.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import java.util.List;
import java.util.Map;

final class JgjsLoadRunnable implements Runnable {

	final MsfwJgjsDetailActivity activity;
	private final int messageType;

	JgjsLoadRunnable(MsfwJgjsDetailActivity activity, int messageType) {
		this.activity = activity;
		this.messageType = messageType;
	}

	@Override
	public void run() {
		List<Map<String, Object>> result = activity.queryItems(messageType);
		Message msg = activity.handler.obtainMessage(messageType);
		msg.obj = result;
		msg.sendToTarget();
	}
}
