/*
 * Fills the service detail views on the main thread from the posted JSON object. A null object
 * gives 暂无数据, and a parsed one sets name, labelled address, phone and service time, HTML content
 * and the photo from datasmallone. Every branch hides the loading layout.
 */
package com.dranelia.changningApp.activity.msfw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class MsfwJzmsSqfwHandler extends Handler {
	final MsfwJzmsSqfwDetailActivity activity;

	MsfwJzmsSqfwHandler(MsfwJzmsSqfwDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null) {
			try {
				// A missing key throws JSONException, and views already set before that point keep
				// their new values.
				JSONObject json = (JSONObject) msg.obj;
				this.activity.nameText.setText(json.getString("name"));
				// The 地址： label is part of the text; MsfwJzmsSqfwClickListener strips it again
				// before opening the map.
				this.activity.addressText.setText("地址：" + json.getString("dz"));
				this.activity.phoneText.setText("电话：" + json.getString("dh"));
				this.activity.serviceTimeText.setText("服务时间："
						+ json.getString("fwsj"));
				// Literal backslash-r and backslash-n sequences and the %szxc% marker are removed
				// before the HTML is parsed.
				this.activity.contentText.setText(Html.fromHtml(json.getString(
						"contents").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				this.activity.loadingLayout.setVisibility(View.GONE);

				this.activity.photoImage.setTag(json.getString("datasmallone")
						.toString());
				this.activity.imageLoader.displayImage(
						json.getString("datasmallone"),
						this.activity.photoImage, "img");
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
