/*
 * Fills the venue detail views on the main thread from the JSON object that DetailLoadRunnable
 * posts, hides the loading layout and starts the image load; a null object shows a no-data title
 * instead. A missing key throws at that field, so later views stay unset.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class DetailHandler extends Handler {		
	DetailHandler(TyjsDetailActivity activity) {
		this.activity = activity;
	}				
	@Override
	public final void handleMessage(Message msg) {
		if(msg.obj != null){
			try {
				JSONObject record = (JSONObject) msg.obj;

				activity.nameText.setText(record.getString("name"));
				activity.addressText.setText("地址："+record.getString("dz"));
				activity.phoneText.setText("电话："+record.getString("dh"));
				activity.projectText.setText("项目："+record.getString("xm"));
				activity.timeText.setText("开发时间："+record.getString("sj"));
				//去除转义换行符和%szxc%标记
				String htmlContent = record.getString("contents").replace("\\r", "").replace("\\n", "").replace("%szxc%", "");
				activity.contentText.setText(Html.fromHtml(htmlContent));

				activity.loadLayout.setVisibility(View.GONE);
				activity.imageView.setTag(record.getString("datasmallone").toString());
				activity.imageLoader.displayImage(record.getString("datasmallone"), activity.imageView, "img");
			} catch (JSONException e) {
				// Hidden on failure too, so the loading layout does not stay visible.
				activity.loadLayout.setVisibility(View.GONE);
				e.printStackTrace();
			}
		}
		else {
			activity.loadLayout.setVisibility(View.GONE);
			activity.nameText.setText("暂无数据");
		}
	}
	final TyjsDetailActivity activity;
}
