/*
 * Fills YlwsYyxxDetailActivity from the JSON object sent by YlwsYyxxFetchRunnable and hides the
 * loading layout in every branch.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class YlwsYyxxDetailHandler extends Handler {
	final YlwsYyxxDetailActivity activity;

	YlwsYyxxDetailHandler(final YlwsYyxxDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {

		if (message.obj != null)
			try {
				JSONObject jsonobj = (JSONObject) message.obj;
				// Each getString throws JSONException on a missing key. Fields set before that key
				// keep their new text, and later fields keep their old text.
				activity.nameText.setText(jsonobj.getString("name"));
				activity.addressText.setText("地址：" + jsonobj.getString("dz"));
				activity.phoneText.setText("电话：" + jsonobj.getString("dh"));
				activity.natureText.setText("性质：" + jsonobj.getString("xz"));
				// Before HTML parsing, the literal two-character sequences backslash-r and
				// backslash-n and the marker %szxc% are removed. For example, x, backslash, r, y
				// becomes xy.
				activity.contentText.setText(Html.fromHtml(jsonobj.getString(
						"contents").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				activity.loadingLayout.setVisibility(View.GONE);
				// The image view is tagged with the same URL string that displayImage receives.
				activity.titleImage.setTag(jsonobj.getString("datasmalltwos")
						.toString());
				activity.imageLoader.displayImage(jsonobj
						.getString("datasmalltwos"), activity.titleImage, "img");
			} catch (JSONException jsonexception) {
				activity.loadingLayout.setVisibility(View.GONE);
				jsonexception.printStackTrace();
			}
		else {
			activity.loadingLayout.setVisibility(View.GONE);
			// Unlike the other detail handlers, a null result also writes "暂无数据" into the name
			// field.
			activity.nameText.setText("暂无数据");
		}
	}

}
