/*
 * Fills the detail views on the main thread from the JSON object the load thread posts. A null
 * object gives the text 暂无数据. Otherwise name, HTML content and the image from datasmalltwo are
 * set, and every branch hides the loading layout.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class MsfwJzmsSqfmHandler extends Handler {
	final MsfwJzmsSqfmDetailActivity activity;

	MsfwJzmsSqfmHandler(MsfwJzmsSqfmDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null) {
			// A missing key throws JSONException, and views already set before that point keep
			// their new values.
			try {
				JSONObject json = (JSONObject) msg.obj;
				this.activity.nameText.setText(json.getString("name"));
				// Literal backslash-r and backslash-n sequences and the %szxc% marker are removed
				// from the text before it is parsed as HTML.
				this.activity.contentText.setText(Html.fromHtml(json
						.getString("contents").replace("\\r", "")
						.replace("\\n", "").replace("%szxc%", "")));
				this.activity.loadingLayout.setVisibility(View.GONE);

				this.activity.titleImage
						.setTag(json.getString("datasmalltwo").toString());
				this.activity.imageLoader.displayImage(
						json.getString("datasmalltwo"),
						this.activity.titleImage, "img");
			} catch (JSONException e) {
				this.activity.loadingLayout.setVisibility(View.GONE);
				e.printStackTrace();
			}
		} else {
			this.activity.loadingLayout.setVisibility(View.GONE);
			this.activity.nameText.setText("暂无数据");
		}
	}
}
