/*
 * Fetches the record for activity.itemId and posts the first object of the response array, or
 * null, to dataHandler as message 1.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dranelia.changningApp.network.ApiClient;

final class YlwsYyxxFetchRunnable implements Runnable {
	final YlwsYyxxDetailActivity activity;

	YlwsYyxxFetchRunnable(final YlwsYyxxDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		JSONArray jsonarray = ApiClient.fetchJsonArray(
				"/itrans/interface?method=queryHospital&id="
						+ activity.itemId);
		JSONObject jsonobj = null;
		// A null array, an empty array, or a non-object first element all leave obj null. The
		// handler then shows its no-data text.
		if (jsonarray != null && jsonarray.length() > 0)
			jsonobj = jsonarray.optJSONObject(0);
		Message message = activity.dataHandler.obtainMessage(1);
		message.obj = jsonobj;
		message.sendToTarget();
	}

}
