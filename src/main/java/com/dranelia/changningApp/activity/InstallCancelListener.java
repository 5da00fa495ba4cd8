/*
 * Handles the install dialog's cancel button by only dismissing the dialog, so nothing is
 * downloaded.
 */
package com.dranelia.changningApp.activity;

import android.content.DialogInterface;

final class InstallCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    InstallCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
