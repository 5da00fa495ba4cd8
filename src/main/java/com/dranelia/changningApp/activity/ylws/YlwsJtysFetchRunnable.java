/*
 * Runs off the main thread to request the record for activity.doctorId. It posts the first element
 * of the returned array, or null, to the activity's handler as message 1.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dranelia.changningApp.network.ApiClient;

final class YlwsJtysFetchRunnable implements Runnable {
	final YlwsJtysDetailActivity activity;

	YlwsJtysFetchRunnable(final YlwsJtysDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		JSONArray jsonarray = ApiClient.fetchJsonArray(
				"/itrans/interface?method=queryFamilyDoctorl&id="
						+ activity.doctorId);
		JSONObject jsonobj = null;
		// A null array, an empty array, or a first element that is not an object all leave obj
		// null. The handler treats that as no data.
		if (jsonarray != null && jsonarray.length() > 0)
			jsonobj = jsonarray.optJSONObject(0);
		Message message = activity.handler.obtainMessage(1);
		message.obj = jsonobj;
		message.sendToTarget();
	}

}
