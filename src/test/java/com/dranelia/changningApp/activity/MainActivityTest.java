/*
 * Each test starts the server, empties AppLoadingActivity.activities and builds a fresh
 * MainActivity. click finds a menu row by its "menuTitle", clicks it, runs the main looper and
 * returns the intent the click started, or null. The tests check the splash delay and the ten menu
 * rows, and that each in-app row opens its screen. They also check that a missing companion app is
 * offered for download and an installed one is launched, and that confirming the back-key dialog
 * finishes every registered screen.
 */
package com.dranelia.changningApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.jtcx.JtcxActivity;
import com.dranelia.changningApp.activity.msfw.MsfwActivity;
import com.dranelia.changningApp.activity.qzjy.QzjyActivity;
import com.dranelia.changningApp.activity.tyjs.TyjsActivity;
import com.dranelia.changningApp.activity.whkp.WhkpActivity;
import com.dranelia.changningApp.activity.xfyl.XfylActivity;
import com.dranelia.changningApp.activity.xxjy.XxjyActivity;
import com.dranelia.changningApp.activity.ylws.YlwsActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity menu;
    private ListView list;

    @Before
    public void open() {
        TestSupport.startServer();
        // The list is static, so without clearing it would still hold screens built by earlier
        // tests.
        AppLoadingActivity.activities.clear();
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = menu.findViewById(R.id.main_listview);
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets any work the click posted finish before the caller checks the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(String title) {
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are Maps; every row whose title matches is clicked, with its position also
            // passed as the id.
            if (title.equals(((Map) list.getItemAtPosition(i)).get("menuTitle"))) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, for example when it only showed a dialog.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void splashOpensMenuWithTenRowsAfterThreeSeconds() {
        // Created, started and resumed but not yet visible, so the splash has started nothing.
        ActivityController<AppLoadingActivity> controller = Robolectric.buildActivity(AppLoadingActivity.class).create().start().resume();
        AppLoadingActivity splash = controller.get();
        long start = SystemClock.uptimeMillis();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Once drawn, Robolectric runs the splash animation frame by frame, advancing the clock with each frame.
        controller.visible();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // At least 3000 ms of clock must have passed before the menu was started.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView view = main.findViewById(R.id.main_listview);
        assertEquals(10, view.getCount());
        // Position 6 is the seventh row.
        View row = view.getAdapter().getView(6, null, view);
        assertEquals("求职就业", ((TextView) row.findViewById(R.id.mainTextTitle)).getText().toString());
        assertEquals("求职人员的指路牌，培训就业更容易", ((TextView) row.findViewById(R.id.mainTextDescription)).getText().toString());
        // getCreatedFromResId checks that the icon came from R.drawable.icon_7, not just that an
        // image is set.
        assertEquals(R.drawable.icon_7, shadowOf(((ImageView) row.findViewById(R.id.mainImageIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachScreenRowOpensItsScreen() {
        // Parallel arrays: titles[i] must open screens[i].
        String[] titles = { "学习教育", "医疗卫生", "文化科普", "体育健身", "交通出行", "幸福养老", "民生服务" };
        Class[] screens = { XxjyActivity.class, YlwsActivity.class, WhkpActivity.class, TyjsActivity.class, JtcxActivity.class,
                XfylActivity.class, MsfwActivity.class };
        for (int i = 0; i < titles.length; i++) {
            Intent intent = click(titles[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each screen must build from the menu's intent through setup without finishing
            // itself.
            Activity screen = (Activity) Robolectric.buildActivity(screens[i], intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void missingCompanionAppOffersItsDownload() {
        // apps and urls are parallel. None of these packages is installed, so each click shows a
        // dialog and starts nothing.
        String[] apps = { "求职就业", "旅游资讯", "更美长宁" };
        String[] urls = { "cnzhsq/Cnzhsq.apk", "f_id=40952445", "f_id=41426945" };
        for (int i = 0; i < apps.length; i++) {
            assertNull(click(apps[i]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("未安装" + apps[i] + "，是否下载安装?", shadowOf(dialog).getMessage().toString());
            // Confirming starts an ACTION_VIEW intent whose address contains that app's download
            // part.
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().contains(urls[i]));
        }
        // The second pass declines: the dialog closes and no activity is started.
        click("求职就业");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void installedCompanionAppIsLaunched() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.dranelia.cnly";
        // Installing the package and answering the launcher query for it should make 旅游资讯 launch
        // that app directly instead of offering a download.
        shadowOf(menu.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.dranelia.cnly";
        launcher.activityInfo.name = "com.dranelia.cnly.Main";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dranelia.cnly"), launcher);
        Intent intent = click("旅游资讯");
        assertEquals("com.dranelia.cnly.Main", intent.getComponent().getClassName());
        // No download dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backKeyAsksBeforeClosingEveryScreen() {
        // A second screen built before the back key; confirming exit must finish it as well as the
        // menu.
        Activity other = Robolectric.buildActivity(QzjyActivity.class).setup().get();
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Declining leaves the menu running.
        assertFalse(menu.isFinishing());

        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Confirming finishes the menu and the other screen too.
        assertTrue(menu.isFinishing());
        assertTrue(other.isFinishing());
    }
}
