/*
 * Fills the office detail views from the JSON object posted by ZnksLoadRunnable. A null object
 * hides the loading layout and puts a fixed placeholder in the name view; a JSON error only hides
 * the loading layout.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.dranelia.changningApp.feeds.StreetList;

import org.json.JSONException;
import org.json.JSONObject;

final class ZnksMessageHandler extends Handler {

	final MsfwJgjsZnksDetailActivity activity;

	ZnksMessageHandler(MsfwJgjsZnksDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			try {
				JSONObject result = (JSONObject) msg.obj;

				activity.nameView.setText(result.getString("name"));
				// As on the leader screen, district is offset by 2 to index the street list, so
				// district 3 shows entry 1.
				int id = Integer.parseInt(result.getString("district"));
				activity.streetView.setText("所属街道："+StreetList.getRoadStreets().get(id - 2));
				activity.contentView.setText(Html.fromHtml(result
						.getString("contents").replace("\\r", "")
						.replace("\\n", "").replace("%szxc%", "")));
				activity.loadingLayout.setVisibility(View.GONE);

			} catch (JSONException e) {
				activity.loadingLayout.setVisibility(View.GONE);
				e.printStackTrace();
			}
		}else{
			activity.loadingLayout.setVisibility(View.GONE);
			activity.nameView.setText("暂无数据");
		}
	}
}
