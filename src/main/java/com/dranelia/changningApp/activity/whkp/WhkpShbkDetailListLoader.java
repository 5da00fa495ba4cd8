/*
 * Background task that fetches the article for the activity's item id from one fixed query path.
 * It posts the first array element, or null, to the handler with what = 1.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Message;

import com.dranelia.changningApp.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载详情数据的任务。
 */
final class WhkpShbkDetailListLoader implements Runnable {
    final WhkpShbkDetailListActivity activity;

    WhkpShbkDetailListLoader(WhkpShbkDetailListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        JSONObject result = null;
        String path = "/itrans/interface?method=queryhHouseholdEncyclopedias&id=";

        JSONArray array = ApiClient.fetchJsonArray(path + activity.itemId);
        // A null or empty array leaves result null, which the handler renders as the no-data
        // placeholder.
        if (array != null && array.length() > 0) {
            result = array.optJSONObject(0);
        }

        Message msg = activity.loadHandler.obtainMessage(1);
        msg.obj = result;
        msg.sendToTarget();
    }
}
