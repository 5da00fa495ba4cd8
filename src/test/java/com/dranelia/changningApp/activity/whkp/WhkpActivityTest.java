/*
 * Drives WhkpActivity, whose list opens on the tab titled 科普活动 with a fixed first row ahead of
 * server pages. Other tabs switch to a venue list or to a separate layer, and a further button
 * leads to a library app. waitLoaded treats needRefresh together with a hidden loading layer as
 * the end of a load, and ids reads every adapter row's keyId in order so whole lists can be
 * compared. The tests cover paging, search, switching tabs without reloading, the library app
 * missing or installed, and offline loads here and on WhkpShbkDetailActivity.
 */
package com.dranelia.changningApp.activity.whkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WhkpActivityTest {
    /**
     * Title of the fixed row with id 1, which leads the activities list ahead of any page rows.
     */
    static final String FIXED = "基站电磁辐射大揭密";
    private WhkpActivity activity;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(WhkpActivity.class).setup().get();
        waitLoaded();
    }

    private void waitLoaded() {
        // Both conditions must hold; search and the tab switches reuse this wait.
        TestSupport.waitFor(() -> activity.needRefresh && activity.loadLayout.getVisibility() == View.GONE);
    }

    private List<Object> ids() {
        List<Object> ids = new ArrayList<Object>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            ids.add(((Map) activity.adapter.getItem(i)).get(ItemKeys.keyId));
        }
        return ids;
    }

    /**
     * Sets the text, gives the field focus and fires IME_ACTION_SEARCH, then waits until the
     * reload finishes.
     */
    private void search(String text) {
        EditText edit = (EditText) activity.findViewById(R.id.whkp_auto_search);
        edit.setText(text);
        shadowOf(activity).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded();
    }

    @Test
    public void openingShowsFixedRowThenFirstPage() {
        assertEquals("科普活动", activity.tabTextView.getText().toString());
        // The fixed row 1 comes first, then page ids 21 to 25. The fixed row hides its second text
        // field, while page rows fill their first.
        assertEquals(Arrays.asList("1", "21", "22", "23", "24", "25"), ids());
        View row = activity.adapter.getView(0, null, activity.pullDownView.getListView());
        assertEquals(FIXED, ((TextView) row.findViewById(R.id.whkp_main_list_txt_tit)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.whkp_main_list_txt_2).getVisibility());
        row = activity.adapter.getView(1, null, activity.pullDownView.getListView());
        assertEquals("节能小窍门", ((TextView) row.findViewById(R.id.whkp_main_list_txt_1)).getText().toString());
    }

    @Test
    public void tabsSwitchLayersAndLoadVenuesOnce() {
        // The shbk tab animates and retitles the tab text, shows shkpLayout and hides listLayout.
        // The whcg tab brings the list back and loads venues whose content fields carry address
        // and opening-hours labels.
        activity.findViewById(R.id.whkp_txt_btn_shbk).performClick();
        assertNotNull(activity.tabTextView.getAnimation());
        assertEquals("生活百科", activity.tabTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.shkpLayout.getVisibility());
        assertEquals(View.GONE, activity.listLayout.getVisibility());
        activity.findViewById(R.id.whkp_txt_btn_whcg).performClick();
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        waitLoaded();
        assertEquals("11", ids().get(0));
        Map venue = (Map) activity.adapter.getItem(0);
        assertEquals("地址：愚园路1号", venue.get(ItemKeys.keyContent2));
        assertEquals("开放时间：9:00-17:00", venue.get(ItemKeys.keyContent4));
        // Switching back to kphd shows activity rows again without any wait. Returning to whcg
        // shows venue 11 with the loading layer already hidden, so the venue list is loaded only
        // once.
        activity.findViewById(R.id.whkp_txt_btn_kphd).performClick();
        assertEquals("1", ids().get(0));
        activity.findViewById(R.id.whkp_txt_btn_whcg).performClick();
        assertEquals(View.GONE, activity.loadLayout.getVisibility());
        assertEquals("11", ids().get(0));
    }

    @Test
    public void digitalBooksOffersStorePageWhenLibraryAppMissing() {
        // Follows the same dialog pattern as the booking tab: the negative button closes it with
        // nothing started, and the positive button opens the store-page URI for the library
        // package.
        activity.findViewById(R.id.whkp_txt_btn_szts).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未安装长宁图书馆，是否下载安装?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.whkp_txt_btn_szts).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.fanzhou.changning"), store.getData());
    }

    @Test
    public void digitalBooksStartsInstalledLibraryApp() {
        // With the package and its launcher registered, the button starts the app directly and no
        // dialog is created, so getLatestAlertDialog stays null.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.fanzhou.changning";
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.fanzhou.changning";
        launcher.activityInfo.name = "com.fanzhou.changning.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fanzhou.changning"), launcher);
        activity.findViewById(R.id.whkp_txt_btn_szts).performClick();
        assertEquals("com.fanzhou.changning", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchReplacesListAndMoreAppends() {
        // On whcg, more appends 16 after 11 to 15, and a search then replaces the list with the
        // single match 12. Back on kphd, a search keeps the fixed row 1 ahead of matches 21 and
        // 26.
        activity.findViewById(R.id.whkp_txt_btn_whcg).performClick();
        waitLoaded();
        activity.onLoadMore();
        TestSupport.waitFor(() -> activity.adapter.getCount() > 5);
        assertEquals(Arrays.asList("11", "12", "13", "14", "15", "16"), ids());
        search("图书馆");
        assertEquals(Arrays.asList("12"), ids());
        activity.findViewById(R.id.whkp_txt_btn_kphd).performClick();
        search("科普讲座");
        assertEquals(Arrays.asList("1", "21", "26"), ids());
    }

    @Test
    public void moreOnActivitiesNeitherSkipsPageNorRepeatsFixedRow() {
        // More on the activities tab appends 26 and 27 after 25, so page two is neither skipped
        // nor repeated and the fixed row is not added again. Refresh brings back the six
        // first-page rows.
        activity.onLoadMore();
        TestSupport.waitFor(() -> activity.adapter.getCount() > 6);
        waitLoaded();
        assertEquals(Arrays.asList("1", "21", "22", "23", "24", "25", "26", "27"), ids());
        activity.onRefresh();
        TestSupport.waitFor(() -> activity.adapter.getCount() < 8);
        assertEquals(Arrays.asList("1", "21", "22", "23", "24", "25"), ids());
    }

    @Test
    public void offlineListsEndTheirLoads() {
        // The network is switched off before either screen is built; both the main screen and
        // WhkpShbkDetailActivity must end their first load, as assertOfflineLoadsEnd checks.
        TestSupport.offline();
        WhkpActivity home = Robolectric.buildActivity(WhkpActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(home.pullDownView, home.loadLayout);
        WhkpShbkDetailActivity list = Robolectric.buildActivity(WhkpShbkDetailActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(list.pullDownView, list.loadLayout);
    }
}
