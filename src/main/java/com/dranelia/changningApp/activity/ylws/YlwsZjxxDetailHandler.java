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

		// A null obj hides the loading layout only; the fields keep their layout text.
		if (message.obj != null)
			try {
				// getString throws on any missing key. Fields set before that key stay filled, and
				// the catch hides the loading layout.
				JSONObject jsonobj = (JSONObject) message.obj;
				activity.nameText.setText((new StringBuilder("姓名：")).append(
						jsonobj.getString("doc_names")).toString());
				activity.departmentText.setText((new StringBuilder("科室："))
						.append(jsonobj.getString("doc_doctorlks")).toString());
				activity.titleText.setText((new StringBuilder("职称：")).append(
						jsonobj.getString("doc_doctorlzc")).toString());
				// The subtitle is shown without a label prefix, unlike the other fields.
				activity.subTitleText.setText(jsonobj
						.getString("doc_doctorlylzc"));
				activity.clinicTimeText.setText((new StringBuilder(
						"专家门诊时间：")).append(jsonobj.getString("zjmzsj"))
						.toString());
				// Removes the literal sequences \r and \n and the %szxc% marker before rendering
				// the text as HTML.
				activity.contentText.setText(Html.fromHtml(jsonobj.getString(
						"contents").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				activity.loadingLayout.setVisibility(View.GONE);
				// The tag records the photo URL requested for this view before loading starts.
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
