/*
 * Fetches the entries for the activity's leaderId. Only the first JSON object is posted to the
 * handler, or null when the array is null or empty, always with what code 1.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import com.dranelia.changningApp.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

final class LdjsLoadRunnable implements Runnable {

	final MsfwJgjsLdjsDetailActivity activity;

	LdjsLoadRunnable(MsfwJgjsLdjsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JSONArray result = ApiClient.fetchJsonArray("/itrans/interface?method=queryLeaderIntroList&id="+activity.leaderId);
		
		JSONObject json = result!=null&&result.length()>0?result.optJSONObject(0):null;
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = json;
		msg.sendToTarget();
		
	}
}
