/*
 * Closes the prompt, then opens the dialer with the unsubscribe number filled in; ACTION_DIAL
 * needs no call permission and leaves placing the call to the user.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//关闭提示框并拨打退订电话
final class ConfirmCallListener implements DialogInterface.OnClickListener {
	ConfirmCallListener(TyjsCgydYhxxActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:021-55550123")));
	}
	final TyjsCgydYhxxActivity activity;
}
