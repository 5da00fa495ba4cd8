/*
 * Handles the exit dialog's confirm button: it dismisses the dialog, then finishes each screen
 * listed in AppLoadingActivity.activities.
 */
package com.dranelia.changningApp.activity;

import android.content.Context;
import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final Context context;

    ExitConfirmListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppLoadingActivity.finishAll();
    }
}
