/*
 * Handles the confirm button of the library-app prompt. The dialog is dismissed first, then a VIEW
 * intent carrying a market details URI is started from WhkpActivity, so a store app shows that
 * package.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确认下载安装长宁图书馆应用：打开应用的商店页面。
 */
final class WhkpInstallConfirmListener implements DialogInterface.OnClickListener {
    final WhkpActivity activity;

    WhkpInstallConfirmListener(WhkpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=com.fanzhou.changning"));
        activity.startActivity(intent);
    }
}
