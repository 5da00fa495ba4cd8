/*
 * Handles the list screen's two tabs. The venue tab slides the indicator back to 0 and retitles
 * the screen. The other tab launches a separate app by package name, or shows the install dialog
 * when that package is not installed.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

//健身场馆和长宁无忧菜单的处理类
final class MenuClickListener implements View.OnClickListener {
	/**
	 * Indicator position after the previous slide, used as the start point of the next one.
	 */
	int offset;
	MenuClickListener(TyjsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//页面参考值
		this.activity.tabWidth = activity.jscsTab.getWidth();
		switch(v.getId()){
		//跳转到健身场所
		case R.id.tyjs_txt_btn_jscs:
			TabIndicatorAnimator.slide(this.activity.titleText, this.offset, 0);
			this.offset = 0;
			this.activity.titleText.setText("健身场所");
			break;
		//跳转到长宁无忧
		case R.id.tyjs_txt_btn_cgyd:
			PackageInfo info;
			Context mContext = this.activity.getApplicationContext();
			try {
				//根据包名获取是否安装有该应用
				info = mContext.getPackageManager().getPackageInfo(
						"com.dranelia.cnwqc", 0);
			} catch (PackageManager.NameNotFoundException e) {
				// A missing package becomes null, which selects the install path below.
				info = null;
			}
			if (info != null) {
				//根据包名获取要打开的应用
				Intent intent = this.activity.getApplicationContext()
						.getPackageManager().getLaunchIntentForPackage(
								"com.dranelia.cnwqc");
				//打开应用
				this.activity.startActivity(intent);
			} else {
				TyjsActivity.showInstallDialog(this.activity, this.activity);
				return;
			}
			break;
		}
	}

	final TyjsActivity activity;
}
