/*
 * Dialog click listener: any button press, whatever its which value, simply dismisses the dialog
 * that reported it.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final WhkpActivity activity;

    DismissDialogListener(WhkpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
