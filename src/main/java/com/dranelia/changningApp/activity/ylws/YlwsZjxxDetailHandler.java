/*
 * Fills YlwsZjxxDetailActivity from the JSON object sent by YlwsZjxxFetchRunnable. It hides the
 * loading layout whether the object is null, parses fully, or lacks a key.
 */
package com.dranelia.changningApp.activity.ylws;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class YlwsZjxxDetailHandler extends Handler {
	final YlwsZjxxDetailActivity activity;

	YlwsZjxxDetailHandler(final YlwsZjxxDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {

		if (message.obj != null)
			try {
				JSONObject jsonobj = (JSONObject) message.obj;
				// Each getString throws JSONException on a missing key. Fields set before that key
				// keep their new text, and later fields keep their old text.
				activity.nameText.setText("姓名：" + jsonobj.getString("doc_names"));
				activity.departmentText.setText("科室：" + jsonobj.getString("doc_doctorlks"));
				activity.titleText.setText("职称：" + jsonobj.getString("doc_doctorlzc"));
				// This value is shown as-is, with no label prefix, unlike the surrounding fields.
				activity.subTitleText.setText(jsonobj
						.getString("doc_doctorlylzc"));
				activity.clinicTimeText.setText("专家门诊时间：" + jsonobj.getString("zjmzsj"));
				// Literal backslash-r and backslash-n pairs and the %szxc% marker are removed
				// before the body is parsed as HTML.
				activity.contentText.setText(Html.fromHtml(jsonobj.getString(
						"contents").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				// Hiding happens before the photo key is read. If that key is missing, the catch
				// hides the layout again.
				activity.loadingLayout.setVisibility(View.GONE);
				activity.photoImage.setTag(jsonobj.getString("doc_doctorl")
						.toString());
				activity.imageLoader.displayImage(jsonobj
						.getString("doc_doctorl"), activity.photoImage, "list");
			} catch (JSONException jsonexception) {
				activity.loadingLayout.setVisibility(View.GONE);
				jsonexception.printStackTrace();
			}
		else
			activity.loadingLayout.setVisibility(View.GONE);
	}

}
