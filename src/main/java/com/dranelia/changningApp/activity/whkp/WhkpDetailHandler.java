/*
 * Main-thread handler that fills the detail screen from the single JSON record posted by the
 * detail loader. A null record hides the loading layout and shows the 暂无数据 placeholder. A complete
 * record sets the name and the HTML-rendered contents, then starts loading the picture whose URL
 * is in datasmalltwo.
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
final class WhkpDetailHandler extends Handler {
    final WhkpDetailActivity activity;

    WhkpDetailHandler(WhkpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        JSONObject object;
        if (message.obj != null) {
            try {
                object = (JSONObject) message.obj;
                activity.nameTextView.setText(object.getString("name"));
                // The replace calls strip the literal two-character text backslash-r and
                // backslash-n, not real line breaks, plus a marker token, before HTML parsing.
                activity.contentTextView.setText(Html.fromHtml(object.getString("contents").replace("\\r", "").replace("\\n", "").replace("%szxc%", "")));
                activity.loadLayout.setVisibility(View.GONE);
                activity.imageView.setTag(object.getString("datasmalltwo").toString());
                activity.loader.displayImage(object.getString("datasmalltwo"), activity.imageView, "img");
            } catch (JSONException e) {
                // Any missing key lands here, so the spinner is hidden on failure too.
                activity.loadLayout.setVisibility(View.GONE);
                e.printStackTrace();
                // A record without its name or contents shows the same placeholder as no record.
                JSONObject record = (JSONObject) message.obj;
                if (!record.has("name") || !record.has("contents")) {
                    activity.nameTextView.setText("暂无数据");
                }
            }
        } else {
            activity.loadLayout.setVisibility(View.GONE);
            activity.nameTextView.setText("暂无数据");
        }
    }
}
