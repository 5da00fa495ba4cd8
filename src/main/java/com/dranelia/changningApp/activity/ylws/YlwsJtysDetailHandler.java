package com.dranelia.changningApp.activity.ylws;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class YlwsJtysDetailHandler extends Handler {
	final YlwsJtysDetailActivity activity;

	YlwsJtysDetailHandler(final YlwsJtysDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {

		// A null obj means the fetch found nothing. Only the loading layout is hidden, and the
		// fields keep their layout text.
		if (message.obj != null)
			try {
				// getString throws on any missing key. Fields set before that key stay filled, and
				// the catch still hides the loading layout.
				JSONObject jsonobj = (JSONObject) message.obj;
				activity.nameText.setText((new StringBuilder("姓名：")).append(
						jsonobj.getString("doc_names")).toString());
				activity.educationText.setText((new StringBuilder("学历：")).append(
						jsonobj.getString("doc_doctorlxl")).toString());
				activity.titleText.setText((new StringBuilder("职称：")).append(
						jsonobj.getString("doc_doctorlzc")).toString());
				activity.deptText.setText((new StringBuilder("责任居委：")).append(
						jsonobj.getString("fwjw")).toString());
				activity.clinicTimeText.setText((new StringBuilder("门诊时间：")).append(
						jsonobj.getString("zxyymzsj")).toString());
				activity.scheduleText.setText((new StringBuilder("站点时间：")).append(
						jsonobj.getString("zd、jwgzsj")).toString());
				// Removes the literal two-character sequences \r and \n and the %szxc% marker
				// before the text is rendered as HTML.
				activity.contentText.setText(Html.fromHtml(jsonobj.getString(
						"jtysgrjj").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				activity.loadingLayout.setVisibility(View.GONE);
				// The tag records the URL requested for this view before the loader displays it.
				activity.photoView.setTag(jsonobj.getString("doc_doctorl")
						.toString());
				activity.dataLoader.displayImage(jsonobj
						.getString("doc_doctorl"), activity.photoView, "list");
			} catch (JSONException jsonexception) {
				activity.loadingLayout.setVisibility(View.GONE);
				jsonexception.printStackTrace();
			}
		else
			activity.loadingLayout.setVisibility(View.GONE);
	}

}
