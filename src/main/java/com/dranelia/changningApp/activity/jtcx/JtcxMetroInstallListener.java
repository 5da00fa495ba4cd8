/*
 * Follows the same flow as the other install prompts, for a different package. It dismisses the
 * dialog, builds a VIEW intent whose data is a market details URI, and starts it from the activity
 * passed in at construction.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the 上海地铁 prompt; opens the app's store page.
 */
final class JtcxMetroInstallListener implements DialogInterface.OnClickListener {
	final JtcxActivity activity;

	JtcxMetroInstallListener(JtcxActivity jtcxActivity) {
		this.activity = jtcxActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse("market://details?id=com.shmetro"));
		this.activity.startActivity(intent);
	}
}
