/*
 * Receives the JSON object posted by YlwsJtysFetchRunnable and fills the labelled text views, HTML
 * body and photo of YlwsJtysDetailActivity. It hides the loading layout in each of its three
 * outcomes: success, JSON error and null data.
 */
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

	/**
	 * The message code is not checked. Any message with a non-null obj is cast to JSONObject.
	 */
	public final void handleMessage(Message message) {

		// A null obj means the fetch produced no first object. Only the loading layout is hidden,
		// and the fields keep their layout text.
		if (message.obj != null)
			try {
				JSONObject jsonobj = (JSONObject) message.obj;
				// Each getString throws JSONException on a missing key. Fields set before that key
				// keep their new text, and later fields keep their old text.
				activity.nameText.setText("姓名：" + jsonobj.getString("doc_names"));
				activity.educationText.setText("学历：" + jsonobj.getString("doc_doctorlxl"));
				activity.titleText.setText("职称：" + jsonobj.getString("doc_doctorlzc"));
				activity.committeeText.setText("责任居委：" + jsonobj.getString("fwjw"));
				activity.clinicTimeText.setText("门诊时间：" + jsonobj.getString("zxyymzsj"));
				// The key is used exactly as written, including its non-ASCII separator.
				activity.scheduleText.setText("站点时间：" + jsonobj.getString("zd、jwgzsj"));
				// Before HTML parsing, the literal two-character sequences backslash-r and
				// backslash-n and the marker %szxc% are removed. For example, a, backslash, n, b
				// becomes ab.
				activity.contentText.setText(Html.fromHtml(jsonobj.getString(
						"jtysgrjj").replace("\\r", "").replace("\\n", "")
						.replace("%szxc%", "")));
				// The loading layout is hidden before the photo key is read. If that key is
				// missing, the text stays shown and the catch hides the layout again.
				activity.loadingLayout.setVisibility(View.GONE);
				// The photo view is tagged with the same URL string that is then passed to the
				// loader.
				activity.photoView.setTag(jsonobj.getString("doc_doctorl")
						.toString());
				activity.imageLoader.displayImage(jsonobj
						.getString("doc_doctorl"), activity.photoView, "list");
			} catch (JSONException jsonexception) {
				activity.loadingLayout.setVisibility(View.GONE);
				jsonexception.printStackTrace();
			}
		else
			activity.loadingLayout.setVisibility(View.GONE);
	}

}
