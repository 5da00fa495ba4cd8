/*
 * Cancel handler of the account screen's unsubscribe prompt: it only dismisses the dialog and
 * leaves the booking as it is.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.DialogInterface;

//关闭提示框
final class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(TyjsCgydYhxxActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final TyjsCgydYhxxActivity activity;
}
