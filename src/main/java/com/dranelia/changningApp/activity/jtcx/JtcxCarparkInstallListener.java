/*
 * Confirm-button handler for a prompt. It closes the dialog, then starts a VIEW intent on a market
 * details URI from the owning activity, which hands the request to whatever store app is
 * installed.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the 车位预约 prompt; opens the app's store page.
 */
final class JtcxCarparkInstallListener implements DialogInterface.OnClickListener {
	final JtcxActivity activity;

	JtcxCarparkInstallListener(JtcxActivity jtcxActivity) {
		this.activity = jtcxActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse("market://details?id=com.dranelia.cntcc"));
		this.activity.startActivity(intent);
	}
}
