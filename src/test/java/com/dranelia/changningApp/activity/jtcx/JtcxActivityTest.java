/*
 * Robolectric tests that drive JtcxActivity by clicking its buttons and reading the intents it
 * starts through the activity's shadow. Each test gets a freshly set-up activity from open. With
 * nothing installed, the two external-app buttons show a dialog: the negative answer starts
 * nothing, and the positive one starts an ACTION_VIEW store URI for the package. Once the shadow
 * package manager knows both packages and their launcher activities, the same buttons launch those
 * activities directly. The back button finishes the screen and starts MainActivity.
 */
package com.dranelia.changningApp.activity.jtcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JtcxActivityTest {
    private JtcxActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(JtcxActivity.class).setup().get();
    }

    private String started() {
        // Pops one intent from the shadow's started-activity queue and returns its component class
        // name. It throws NullPointerException when nothing was started, so call it only after a
        // click that must start something.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the button, answers the install dialog with the given button and returns the intent it started. */
    private Intent answerInstallDialog(int buttonId, String message, int which) {
        activity.findViewById(buttonId).performClick();
        // The latest dialog is the one this click just created, even when an earlier call in the
        // same test left another dialog behind.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the dialog button posted, so the dialog is
        // dismissed and any launch is queued before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Returns null when the chosen button started nothing; the negative-button cases rely on
        // this.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void carparkInfoButtonOpensList() {
        activity.findViewById(R.id.jtcx_layout_imgbtn_cwxx).performClick();
        assertEquals(JtcxCwxxActivity.class.getName(), started());
    }

    @Test
    public void carparkBookingAppMissingOffersStorePage() {
        String message = "未安装车位预约，是否下载安装?";
        // The same button is answered twice: the first pass declines and must start nothing, the
        // second accepts and must start the store page.
        assertNull(answerInstallDialog(R.id.jtcx_layout_imgbtn_cwyy, message, AlertDialog.BUTTON_NEGATIVE));
        Intent intent = answerInstallDialog(R.id.jtcx_layout_imgbtn_cwyy, message, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dranelia.cntcc", intent.getDataString());
    }

    @Test
    public void metroAppMissingOffersStorePage() {
        String message = "未安装上海地铁，是否下载安装?";
        assertNull(answerInstallDialog(R.id.jtcx_layout_imgbtn_gdxx, message, AlertDialog.BUTTON_NEGATIVE));
        Intent intent = answerInstallDialog(R.id.jtcx_layout_imgbtn_gdxx, message, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.shmetro", intent.getDataString());
    }

    @Test
    public void installedAppsAreLaunched() {
        // For each package, registers it with the shadow package manager and maps a launcher query
        // limited to that package to an activity named after the package plus ".Main". The button
        // must resolve and start that class, as the asserts below check for both packages.
        for (String pkg : new String[] { "com.dranelia.cntcc", "com.shmetro" }) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(activity.getPackageManager()).installPackage(info);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = pkg;
            launcher.activityInfo.name = pkg + ".Main";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
        }
        activity.findViewById(R.id.jtcx_layout_imgbtn_cwyy).performClick();
        assertEquals("com.dranelia.cntcc.Main", started());
        activity.findViewById(R.id.jtcx_layout_imgbtn_gdxx).performClick();
        assertEquals("com.shmetro.Main", started());
    }

    @Test
    public void backReturnsToMainMenu() {
        activity.findViewById(R.id.jtcx_btn_back).performClick();
        // Back must both finish this screen and start MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
    }
}
