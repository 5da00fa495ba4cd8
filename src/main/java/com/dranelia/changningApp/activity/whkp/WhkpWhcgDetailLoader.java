/*
 * Background task that fetches the venue record for the activity's item id from one fixed query
 * path. It posts the first array element to the handler with what = 1. A null or empty array posts
 * null, which shows the no-data text.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Message;

import com.dranelia.changningApp.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载场馆详情的任务。
 */
final class WhkpWhcgDetailLoader implements Runnable {
    final WhkpWhcgDetailActivity activity;

    WhkpWhcgDetailLoader(WhkpWhcgDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        JSONObject result = null;
        String path = "/itrans/interface?method=queryStadiumList&id=";

        JSONArray array = ApiClient.fetchJsonArray(path + activity.itemId);
        if (array != null && array.length() > 0) {
            result = array.optJSONObject(0);
        }

        Message msg = activity.loadHandler.obtainMessage(1);
        msg.obj = result;
        msg.sendToTarget();
    }
}
