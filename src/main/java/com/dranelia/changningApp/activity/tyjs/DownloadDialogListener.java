/*
 * Dialog button handler that dismisses the dialog and fires a VIEW intent for a fixed web URL,
 * which the system hands to an app that handles such links.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadDialogListener implements DialogInterface.OnClickListener {
	DownloadDialogListener(TyjsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent localIntent = new Intent();
		localIntent.setAction("android.intent.action.VIEW");
		localIntent.setData(Uri
				.parse("http://pcib.sj.91.com/soft/Controller.ashx?action=readfile&f_id=41067622&platform=android&position=1000011&positionIndex=1&project=2200&qrcode=1"));
		// Throws if no installed app can view the link.
		activity.startActivity(localIntent);
	}
	final TyjsActivity activity;
}
