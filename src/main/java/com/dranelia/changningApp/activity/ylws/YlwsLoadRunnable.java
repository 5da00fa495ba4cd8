/*
 * Runs activity.queryList for one load type and posts the resulting list to mainHandler.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Message;

import java.util.List;

final class YlwsLoadRunnable implements Runnable {
	final YlwsActivity activity;
	/**
	 * Reused as Message.what, so YlwsListHandler reads 1 as a refresh and any other value as a
	 * load-more.
	 */
	private final int loadType;

	YlwsLoadRunnable(final YlwsActivity activity, int loadType) {
		this.activity = activity;
		this.loadType = loadType;
	}

	public final void run() {
		List list = activity.queryList(loadType);
		Message message = activity.mainHandler.obtainMessage(loadType);
		message.obj = list;
		message.sendToTarget();
	}
}
