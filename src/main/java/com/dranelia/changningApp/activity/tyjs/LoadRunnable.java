/*
 * Background task that gets a list through the activity's fetchList and posts it to the activity's
 * handler. The type doubles as the message code, so the handler can tell a refresh from a
 * load-more.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import java.util.List;

final class LoadRunnable implements Runnable {
	LoadRunnable(TyjsActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	//JDK方法线程方法，返回值为空
	@Override
	public final void run() {
		List dataList = this.activity.fetchList(type);
		//handler.obtainmessage用于向线程和主线程间传递消息
		Message msg =  this.activity.handler.obtainMessage(type);
	    msg.obj = dataList;
		msg.sendToTarget();
	}
	private final int type;
	final TyjsActivity activity;
}
