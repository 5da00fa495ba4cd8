/*
 * Main-thread handler that shows one article posted by its loader. It sets a title and renders the
 * contents as HTML after the same escape and marker stripping used by the other detail handlers. A
 * null record shows 暂无数据 in the title.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载详情数据后的刷新UI。
 */
final class WhkpShbkDetailListHandler extends Handler {
    final WhkpShbkDetailListActivity activity;

    WhkpShbkDetailListHandler(WhkpShbkDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        JSONObject object;
        if (message.obj != null) {
            try {
                object = (JSONObject) message.obj;
                activity.titleNameTextView.setText(object.getString("title"));
                activity.contentTextView.setText(Html.fromHtml(object.getString("contents").replace("\\r", "").replace("\\n", "").replace("%szxc%", "")));
                activity.loadLayout.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A missing title or contents key only hides the loading layout; no placeholder
                // text is set in that case.
                activity.loadLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            activity.loadLayout.setVisibility(View.GONE);
            activity.titleNameTextView.setText("暂无数据");
        }
    }
}
