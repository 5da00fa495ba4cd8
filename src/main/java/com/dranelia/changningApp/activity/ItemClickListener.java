/*
 * Routes taps on the main menu list. It reads the tapped row's title and either opens an in-app
 * screen or, for three companion packages, launches the installed app. If that app is missing, it
 * asks MainActivity to show its install dialog for that title. The title strings tested here must
 * match those built in MainActivity.onCreate exactly.
 */
package com.dranelia.changningApp.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.activity.jtcx.JtcxActivity;
import com.dranelia.changningApp.activity.msfw.MsfwActivity;
import com.dranelia.changningApp.activity.tyjs.TyjsActivity;
import com.dranelia.changningApp.activity.whkp.WhkpActivity;
import com.dranelia.changningApp.activity.xfyl.XfylActivity;
import com.dranelia.changningApp.activity.xxjy.XxjyActivity;
import com.dranelia.changningApp.activity.ylws.YlwsActivity;

import java.util.Map;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Each row is a map built in MainActivity.onCreate. The title is read under the same
        // "menuTitle" key that the adapter displays.
        Map map = (Map) adapterView.getItemAtPosition(position);
        String menuTitle = (String) map.get("menuTitle");
        // These are separate if blocks rather than else-if. Since each row has a single title, at
        // most one block runs per tap, and a title that matches none does nothing.
        if (menuTitle.equals("学习教育")) {
            Intent intent1 = new Intent(this.activity, XxjyActivity.class);
            this.activity.startActivity(intent1);
        }
        if (menuTitle.equals("医疗卫生")) {
            Intent intent2 = new Intent(this.activity, YlwsActivity.class);
            this.activity.startActivity(intent2);
        }
        if (menuTitle.equals("文化科普")) {
            Intent intent3 = new Intent(this.activity, WhkpActivity.class);
            this.activity.startActivity(intent3);
        }
        if (menuTitle.equals("体育健身")) {
            Intent intent4 = new Intent(this.activity, TyjsActivity.class);
            this.activity.startActivity(intent4);
        }
        if (menuTitle.equals("交通出行")) {
            Intent intent5 = new Intent(this.activity, JtcxActivity.class);
            this.activity.startActivity(intent5);
        }
        if (menuTitle.equals("幸福养老")) {
            Intent intent6 = new Intent(this.activity, XfylActivity.class);
            this.activity.startActivity(intent6);
        }
        if (menuTitle.equals("求职就业")) {
            PackageInfo packageInfo = null;
            // getPackageInfo throws NameNotFoundException when the package is absent. The
            // exception is caught and ignored, so packageInfo stays null and the install dialog is
            // shown instead.
            try {
                packageInfo = this.activity.getApplicationContext().getPackageManager().getPackageInfo("com.wondersgroup.cnzhsq", 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                // Launches the installed companion app through the launcher intent the package
                // manager reports for it.
                Intent intent7 = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.wondersgroup.cnzhsq");
                this.activity.startActivity(intent7);
            } else {
                // Passes the title, which InstallConfirmListener matches to pick a download
                // address. This title has no match there, so it gets the default address.
                this.activity.showInstallDialog(this.activity, "求职就业");
            }
        }
        // Same check, then launch or offer install, for a second companion package; its title
        // selects a specific download address.
        if (menuTitle.equals("旅游资讯")) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = this.activity.getApplicationContext().getPackageManager().getPackageInfo("com.dranelia.cnly", 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                Intent intent8 = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.dranelia.cnly");
                this.activity.startActivity(intent8);
            } else {
                this.activity.showInstallDialog(this.activity, "旅游资讯");
            }
        }
        if (menuTitle.equals("民生服务")) {
            Intent intent9 = new Intent(this.activity, MsfwActivity.class);
            this.activity.startActivity(intent9);
        }
        // Third companion package. Its title also selects its own download address in
        // InstallConfirmListener.
        if (menuTitle.equals("更美长宁")) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = this.activity.getApplicationContext().getPackageManager().getPackageInfo("com.dranelia.gmcn", 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                Intent intent10 = this.activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.dranelia.gmcn");
                this.activity.startActivity(intent10);
            } else {
                this.activity.showInstallDialog(this.activity, "更美长宁");
            }
        }
    }
}
