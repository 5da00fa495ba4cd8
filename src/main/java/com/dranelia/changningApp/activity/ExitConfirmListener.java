package com.dranelia.changningApp.activity;

import android.content.Context;
import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final Context context;

    ExitConfirmListener(MainActivity activity2, Context context2) {
        this.activity = activity2;
        this.context = context2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppLoadingActivity.finishAll();
    }
}
