/*
 * Runs off the main thread, fetching the service list for the activity's itemId and posting only
 * its first object, or null when the array is null or empty, to loadHandler with what 1.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dranelia.changningApp.network.ApiClient;

final class MsfwJzmsSqfwLoadRunnable implements Runnable {
	final MsfwJzmsSqfwDetailActivity activity;

	MsfwJzmsSqfwLoadRunnable(MsfwJzmsSqfwDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		JSONArray json = ApiClient
				.fetchJsonArray("/itrans/interface?method=queryCommunityServicesList&id="
						+ this.activity.itemId);
		JSONObject item = null;
		if ((json != null) && (json.length() > 0))
			item = json.optJSONObject(0);

		Message msg = this.activity.loadHandler.obtainMessage(1);
		msg.obj = item;
		msg.sendToTarget();
	}
}
