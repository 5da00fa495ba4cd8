/*
 * Dismisses the dialog on a button click. The button index is ignored and nothing else happens.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.content.DialogInterface;

final class JtcxCloseDialogListener implements DialogInterface.OnClickListener {
	final JtcxActivity activity;

	JtcxCloseDialogListener(JtcxActivity jtcxActivity) {
		this.activity = jtcxActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}
}
