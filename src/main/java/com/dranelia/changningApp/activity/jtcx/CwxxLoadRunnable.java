/*
 * Fetches the carpark list on the worker thread that JtcxCwxxActivity starts, then posts it to the
 * activity's handler tagged with the mode. CwxxResultHandler uses that tag on the main thread to
 * replace or append. A null list is still posted.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.os.Message;

import com.dranelia.changningApp.feeds.CarparkService;

import java.util.List;

final class CwxxLoadRunnable implements Runnable {
	final JtcxCwxxActivity activity;
	private final int mode;
	
	CwxxLoadRunnable(JtcxCwxxActivity activity, final int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void run() {
		List mapList = CarparkService.fetchCarparks();
		// obtainMessage takes mode as what, so 1 means refresh and 2 means load more.
		Message message = this.activity.handler.obtainMessage(this.mode);
		message.obj = mapList;
		message.sendToTarget();
	}
}
