/*
 * Background task that queries one venue by the activity's stadiumId. It posts the first JSON
 * object of the reply to the activity's DetailHandler as message 1, or null when the reply is null
 * or empty.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import com.dranelia.changningApp.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

final class DetailLoadRunnable implements Runnable {
	DetailLoadRunnable(TyjsDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		//查询详细数据的接口
		String url = "/itrans/interface?method=queryStadiumList&id=" + this.activity.stadiumId;
		JSONArray jsonArray = ApiClient.fetchJsonArray(url);
		JSONObject jsonObject = jsonArray!=null&&jsonArray.length()>0?jsonArray.optJSONObject(0):null;
		//异步回调
		Message msg = this.activity.handler.obtainMessage(1);
		msg.obj = jsonObject;
		msg.sendToTarget();
	}

	final TyjsDetailActivity activity;
}
