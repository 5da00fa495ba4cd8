/*
 * Runs the activity's list query for the given type off the main thread and posts the list to
 * loadHandler. The type doubles as the what code, which the handler reads as refresh when it is 1
 * and load-more otherwise.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Message;

import java.util.List;

/**
 * 加载数据的线程。
 */
final class WhkpShbkDetailLoader implements Runnable {
    final WhkpShbkDetailActivity activity;
    private final int type;

    WhkpShbkDetailLoader(WhkpShbkDetailActivity activity, int type) {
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
