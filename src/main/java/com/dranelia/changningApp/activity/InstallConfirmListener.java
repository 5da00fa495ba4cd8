/*
 * Handles the install dialog's confirm button by opening a download address for the missing
 * companion app through a VIEW intent, which the system hands to whatever app handles that
 * address.
 */
package com.dranelia.changningApp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String appName;

    InstallConfirmListener(MainActivity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Default address, used for any name other than the two matched below, such as "求职就业".
        // appName must not be null, since equals is called on it.
        String path = "http://203.0.113.10:8081/cnzhsq/Cnzhsq.apk";
        if (this.appName.equals("旅游资讯")) {
            path = "http://pcib.sj.91.com/soft/Controller.ashx?action=readfile&f_id=40952445&platform=android&position=1000011&positionIndex=1&project=2200&qrcode=1";
        } else if (this.appName.equals("更美长宁")) {
            path = "http://pcib.sj.91.com/soft/Controller.ashx?action=readfile&f_id=41426945&platform=android&position=1000011&positionIndex=1&project=2200&qrcode=1";
        }
        intent.setData(Uri.parse(path));
        this.activity.startActivity(intent);
    }
}
