/*
 * Background task that fetches the detail record for the activity's item id and posts it to the
 * activity's handler with what = 1. The endpoint is chosen by the activity's item name. A name
 * matching neither label, or a null or empty array, posts null, which the handler shows as 暂无数据.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Message;

import com.dranelia.changningApp.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载详情数据的任务。
 */
final class WhkpDetailLoader implements Runnable {
    final WhkpDetailActivity activity;

    WhkpDetailLoader(WhkpDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        JSONObject result = null;
        String path;
        JSONArray jArray;

        if (activity.itemName.equals("科普活动")) {// 科普活动
            path = "/itrans/interface?method=querySciencePopularizeActivityList&id=";
            jArray = ApiClient.fetchJsonArray(path + activity.itemId);

            if (jArray != null && jArray.length() > 0) {
                // Only the first element is used; optJSONObject yields null if that element is not
                // a JSON object.
                result = jArray.optJSONObject(0);
            }
        }
        if (activity.itemName.equals("科技新知")) { // 科技新知
            path = "/itrans/interface?method=queryScienceKnowledgeList&id=";
            jArray = ApiClient.fetchJsonArray(path + activity.itemId);

            if (jArray != null && jArray.length() > 0) {
                result = jArray.optJSONObject(0);
            }
        }

        Message msg = activity.loadHandler.obtainMessage(1);
        msg.obj = result;
        msg.sendToTarget();
    }
}
