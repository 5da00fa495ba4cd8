/*
 * Fills the leader detail views from the JSON object posted by LdjsLoadRunnable, then starts
 * loading the photo. A null object, or a JSON error, only hides the loading layout.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.dranelia.changningApp.feeds.StreetList;

import org.json.JSONException;
import org.json.JSONObject;

final class LdjsMessageHandler extends Handler {

	final MsfwJgjsLdjsDetailActivity activity;

	LdjsMessageHandler(MsfwJgjsLdjsDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			try {
				JSONObject result = (JSONObject) msg.obj;

				activity.nameView.setText("姓         名：" + result.getString("name"));
				activity.positionTitleView.setText("职         务：");
				activity.positionView.setText(result.getString("job"));
				// district arrives as numeric text, and the street list starts at district 2:
				// district 2 maps to entry 0 and district 5 to entry 3.
				int id = Integer.parseInt(result.getString("district"));
				activity.streetView.setText("所属街道："+StreetList.getRoadStreets().get(id - 2));
				// Literal backslash-r and backslash-n sequences and the %szxc% marker are removed
				// before the text is rendered as HTML.
				activity.contentView.setText(Html.fromHtml(result
						.getString("contents").replace("\\r", "")
						.replace("\\n", "").replace("%szxc%", "")));
				activity.loadingLayout.setVisibility(View.GONE);
				activity.image.setTag(result.getString("photo").toString());
				activity.imageLoader.displayImage(result.getString("photo"), activity.image, "list");

			} catch (JSONException e) {
				activity.loadingLayout.setVisibility(View.GONE);
				e.printStackTrace();
			}
		}else{
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}
}
