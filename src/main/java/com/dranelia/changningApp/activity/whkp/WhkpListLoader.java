/*
 * Background task that queries the list for the given type on its own thread. It posts the result
 * to the activity's handler, reusing type as the message's what code.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Message;

import java.util.List;

/**
 * 加载数据的线程。
 */
final class WhkpListLoader implements Runnable {
    final WhkpActivity activity;
    private final int type;

    WhkpListLoader(WhkpActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        List list = activity.queryList(type);
        Message msg = activity.loadHandler.obtainMessage(type);
        msg.obj = list;
        msg.sendToTarget();
    }
}
