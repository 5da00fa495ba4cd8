/*
 * Exercises TyjsActivity, a paged list of venues with search, tabs and a link to each row's
 * detail, against the stub server. The @Before method builds it and waits until canLoad holds and
 * the loading layer is hidden, which each test takes as the loaded state. row returns an adapter
 * item as a Map keyed by ItemKeys, and text reads a TextView in a row view. The booking-tab tests
 * use the Robolectric package manager to choose between a download dialog and starting an
 * installed launcher activity.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TyjsActivityTest {
    /**
     * Rebuilt by open before each test, so no list state passes from one test to the next.
     */
    private TyjsActivity activity;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(TyjsActivity.class).setup().get();
        waitLoaded();
    }

    private void waitLoaded() {
        // Both conditions must hold; search reuses this same wait after starting a reload.
        TestSupport.waitFor(() -> activity.canLoad && activity.loadingLayout.getVisibility() == View.GONE);
    }

    private Map row(int i) {
        return (Map) activity.adapter.getItem(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openingShowsFirstPageOfVenues() {
        // The first page has five rows. Row 0 shows title, address, phone and hours with their
        // labels, and the icon's tag ends with the image path, so the image URL is checked rather
        // than any loaded bitmap.
        assertEquals(5, activity.adapter.getCount());
        View view = activity.adapter.getView(0, null, activity.pullDownView.getListView());
        assertEquals("长宁体育馆", text(view, R.id.tyjs_main_list_txt_tit));
        assertEquals("延安西路1001号", text(view, R.id.tyjs_main_list_txt_dz));
        assertEquals("电话：021-55550101", text(view, R.id.tyjs_main_list_txt_dh));
        assertEquals("开放时间：8:00-21:00", text(view, R.id.tyjs_main_list_txt_sj));
        assertTrue(view.findViewById(R.id.tyjs_main_list_img_icon).getTag().toString().endsWith("/img/a.png"));
    }

    @Test
    public void moreAppendsNextPageAndRefreshReplaces() {
        Object first = row(0).get(ItemKeys.keyId);
        // Loading more appends the next page, two rows here, keeping row 0 and placing id 6 at
        // index 5; refresh then replaces the list with the five first-page rows.
        activity.onLoadMore();
        TestSupport.waitFor(() -> activity.adapter.getCount() == 7);
        assertEquals(first, row(0).get(ItemKeys.keyId));
        assertEquals("6", row(5).get(ItemKeys.keyId));
        activity.onRefresh();
        TestSupport.waitFor(() -> activity.adapter.getCount() == 5);
        assertEquals(first, row(0).get(ItemKeys.keyId));
    }

    @Test
    public void searchReloadsWithTheName() {
        // Searching for row 1's title shows the loading layer at once and then reloads to the
        // single row with that title.
        String name = (String) row(1).get(ItemKeys.keyTitle);
        EditText search = activity.findViewById(R.id.tyjs_auto_search);
        search.setText(name);
        shadowOf(activity).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        waitLoaded();
        assertEquals(1, activity.adapter.getCount());
        assertEquals(name, row(0).get(ItemKeys.keyTitle));
    }

    @Test
    public void offlineLoadsEndAtOnce() {
        // With the network off before the activity is built, its first load must end at once, as
        // assertOfflineLoadsEnd checks.
        TestSupport.offline();
        TyjsActivity offline = Robolectric.buildActivity(TyjsActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(offline.pullDownView, offline.loadingLayout);
    }

    @Test
    public void venueTabSlidesIndicatorBack() {
        // The venue tab starts an animation on titleText and sets its text to the tab's title.
        activity.findViewById(R.id.tyjs_txt_btn_jscs).performClick();
        assertNotNull(activity.titleText.getAnimation());
        assertEquals("健身场所", activity.titleText.getText().toString());
    }

    @Test
    public void bookingTabOffersDownloadWhenAppMissing() {
        // With the other app not installed, the booking tab shows a download dialog. The negative
        // button closes it with nothing started, and the positive button starts ACTION_VIEW on a
        // URL carrying an f_id query. Idling the looper lets the dismissal run before isShowing is
        // read.
        activity.findViewById(R.id.tyjs_txt_btn_cgyd).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未安装长宁网球场，是否下载安装?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tyjs_txt_btn_cgyd).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("f_id=41067622"));
    }

    @Test
    public void bookingTabLaunchesInstalledApp() {
        // Registering both the package and a launcher ResolveInfo for ACTION_MAIN and
        // CATEGORY_LAUNCHER in that package makes the tab start that app instead of showing the
        // dialog.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.dranelia.cnwqc";
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.dranelia.cnwqc";
        launcher.activityInfo.name = "com.dranelia.cnwqc.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dranelia.cnwqc"), launcher);
        activity.findViewById(R.id.tyjs_txt_btn_cgyd).performClick();
        assertEquals("com.dranelia.cnwqc", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void rowOpensDetailWithItsId() {
        // Clicking list position 2 starts TyjsDetailActivity with adapter row 2's keyId as the
        // extra of the same key.
        activity.pullDownView.getListView().performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TyjsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(row(2).get(ItemKeys.keyId), intent.getStringExtra(ItemKeys.keyId));
    }

    @Test
    public void backReturnsToMainMenu() {
        // The back button finishes the list and starts MainActivity.
        activity.findViewById(R.id.tyjs_btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
