/*
 * Main-thread handler that applies a loaded list to the activity. message.what carries the load
 * type: 1 ends a pull-to-refresh, and any other value ends a load-more.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * 加载列表数据后的刷新UI。
 */
final class WhkpListHandler extends Handler {
    final WhkpActivity activity;

    WhkpListHandler(WhkpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        List list = (List) message.obj;
        activity.updateList(list, message.what);
        if (message.what == 1) {
            activity.pullDownView.notifyRefreshComplete();
        } else {
            activity.pullDownView.notifyLoadMoreComplete();
        }
        activity.loadLayout.setVisibility(View.GONE);
        // Set after every load, even when the list is null.
        activity.needRefresh = true;
    }
}
