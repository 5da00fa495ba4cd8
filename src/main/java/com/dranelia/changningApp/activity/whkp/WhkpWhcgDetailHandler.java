/*
 * Main-thread handler that fills the venue detail screen from the record posted by its loader. It
 * sets the name, labelled address, phone and time lines, and HTML contents, then the picture. A
 * null record hides the loading layout and shows 暂无数据 in the name.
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
final class WhkpWhcgDetailHandler extends Handler {
    final WhkpWhcgDetailActivity activity;

    WhkpWhcgDetailHandler(WhkpWhcgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        JSONObject object;
        if (message.obj != null) {
            try {
                object = (JSONObject) message.obj;
                activity.nameTextView.setText(object.getString("name"));
                // The click listener strips this label prefix again before passing the address to
                // the map.
                activity.addressTextView.setText("站点地址：" + object.getString("dz"));
                activity.phoneTextView.setText("联系方式：" + object.getString("dh"));
                activity.timeTextView.setText("开发时间：" + object.getString("sj"));
                activity.contentTextView.setText(Html.fromHtml(object.getString("contents").replace("\\r", "").replace("\\n", "").replace("%szxc%", "")));
                activity.loadLayout.setVisibility(View.GONE);
                activity.imageView.setTag(object.getString("datasmalltwo").toString());
                activity.loader.displayImage(object.getString("datasmalltwo"), activity.imageView, "img");
            } catch (JSONException e) {
                // A missing key stops filling at that field: earlier fields keep their new values
                // and later ones keep their old text.
                activity.loadLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            activity.loadLayout.setVisibility(View.GONE);
            activity.nameTextView.setText("暂无数据");
        }
    }
}
