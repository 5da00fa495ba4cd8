/*
 * Dialog button handler that just dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(TyjsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final TyjsActivity activity;
}
