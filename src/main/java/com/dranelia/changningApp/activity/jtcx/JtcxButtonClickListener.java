/*
 * Routes clicks from the transport menu by view id. Back returns to the main screen and the
 * parking button opens the in-app parking list. The booking and metro buttons launch separate
 * installed apps, found by package name. When one of those apps is missing, a dialog asks whether
 * to download it, and its cancel button only dismisses it.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class JtcxButtonClickListener implements View.OnClickListener {
	final JtcxActivity activity;

	JtcxButtonClickListener(JtcxActivity jtcxActivity) {
		this.activity = jtcxActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		//返回按钮
		if (v.getId() == R.id.jtcx_btn_back) {
			intent = new Intent(this.activity, MainActivity.class);
			// Finishing the menu takes it off the back stack, so leaving the main screen does not
			// come back here.
			this.activity.finish();
	
			this.activity.startActivity(intent);
	
		}
		else if (v.getId() == R.id.jtcx_layout_imgbtn_cwxx) {
			//车位信息
			intent = new Intent(this.activity, JtcxCwxxActivity.class);
			this.activity.startActivity(intent);
	
		}
		
		//车位预约
		else if (v.getId() == R.id.jtcx_layout_imgbtn_cwyy) {
			PackageInfo packageInfo = null;
			try {
				// getPackageInfo throws NameNotFoundException when the package is absent. The
				// empty catch then leaves packageInfo null, which selects the install dialog
				// below.
				packageInfo = this.activity.getApplicationContext().getPackageManager().getPackageInfo("com.dranelia.cntcc", 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			if (packageInfo != null){
				//上车位预约
				intent = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.dranelia.cntcc");
				this.activity.startActivity(intent);
			} else {
				//要求下载上车位预约
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setMessage("未安装车位预约，是否下载安装?");
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new JtcxCarparkInstallListener(this.activity));
				builder.setNegativeButton("取消", new JtcxCloseDialogListener(this.activity));
				builder.create().show();
			}
		}
		
		//上海地铁
		else if (v.getId() == R.id.jtcx_layout_imgbtn_gdxx) {
			PackageInfo packageInfo = null;
			try {
				packageInfo = this.activity.getApplicationContext().getPackageManager().getPackageInfo("com.shmetro", 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			if (packageInfo != null){
				//上海地铁
				intent = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.shmetro");	
				this.activity.startActivity(intent);
			} else {
				//要求下载上海地铁
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setMessage("未安装上海地铁，是否下载安装?");
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new JtcxMetroInstallListener(this.activity));
				// The metro dialog uses a different cancel listener class from the booking dialog,
				// but both only dismiss the dialog.
				builder.setNegativeButton("取消", new JtcxCancelDialogListener(this.activity));
				builder.create().show();
			}
		}
	}
}
