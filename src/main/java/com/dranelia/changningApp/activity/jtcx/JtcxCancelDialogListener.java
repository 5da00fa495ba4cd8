/*
 * Dismisses the dialog it belongs to when the button is clicked, whatever button index is passed.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.content.DialogInterface;

final class JtcxCancelDialogListener implements DialogInterface.OnClickListener {
	final JtcxActivity activity;

	JtcxCancelDialogListener(JtcxActivity jtcxActivity) {
		this.activity = jtcxActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}
}
