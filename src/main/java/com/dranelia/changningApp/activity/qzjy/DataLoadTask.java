/*
 * Runs on a worker thread started by loadData. It waits two seconds, then posts to the activity's
 * refreshHandler a message whose what is the load mode and whose obj is a new empty list.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class DataLoadTask implements Runnable {
	final QzjyActivity activity;
	/** 加载类型，1为刷新，2为加载更多 */
	private final int mode;

	DataLoadTask(QzjyActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short; the message is still sent, so the pending
			// load always ends.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		List list = new ArrayList();
		Message msg = activity.refreshHandler.obtainMessage(mode);
		msg.obj = list;
		msg.sendToTarget();
	}
}
