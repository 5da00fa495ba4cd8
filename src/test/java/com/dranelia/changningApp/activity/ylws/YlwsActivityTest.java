/*
 * Robolectric tests for YlwsActivity, whose tabs list hospitals, experts and family doctors, and
 * whose health-record tab shows a local web page instead of a list. open() builds the activity
 * after TestSupport.startServer(). waitLoaded() waits until canLoad is set and the loading layout
 * is gone. tab() switches to a list tab and waits. The expert and family-doctor lists follow their
 * spinners: changing a selection reloads the list, which the tests then check row by row with
 * assertRows(). Row clicks must open the detail screen for the active tab and pass the row's id.
 */
package com.dranelia.changningApp.activity.ylws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.NamedItem;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class YlwsActivityTest {
    private YlwsActivity activity;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(YlwsActivity.class).setup().get();
        waitLoaded();
    }

    /**
     * This screen uses canLoad and loadingLayout where the other list screens use needRefresh and
     * loadLayout.
     */
    private void waitLoaded() {
        TestSupport.waitFor(() -> activity.canLoad && activity.loadingLayout.getVisibility() == View.GONE);
    }

    /**
     * Used only for list tabs; the health-record tab is clicked directly because it shows a web
     * page, not a list.
     */
    private void tab(int id) {
        activity.findViewById(id).performClick();
        waitLoaded();
    }

    private Map row(int i) {
        return (Map) activity.listAdapter.getItem(i);
    }

    /** Every row's value under key starts with the text. */
    private void assertRows(String key, String text) {
        // Without this check, an empty list would pass the loop with no rows tested.
        assertTrue(activity.listAdapter.getCount() > 0);
        for (int i = 0; i < activity.listAdapter.getCount(); i++)
            assertTrue(row(i).get(key).toString().startsWith(text));
    }

    @Test
    public void openingShowsHospitalTabWithItsList() {
        // On opening, only the hospital tab's layout is visible. The expert controls and the web
        // page are hidden.
        assertEquals("医院信息", activity.currentTab.getText().toString());
        assertEquals(View.VISIBLE, activity.hospitalTabLayout.getVisibility());
        assertEquals(View.GONE, activity.expertTabLayout.getVisibility());
        assertEquals(View.GONE, activity.webLayout.getVisibility());
        assertEquals(5, activity.listAdapter.getCount());
        View view = activity.listAdapter.getView(0, null, activity.pullDownView.getListView());
        assertEquals("同仁医院", ((TextView) view.findViewById(R.id.ylws_main_list_txt_tit)).getText().toString());
        assertEquals("地址：仙霞路1111号", ((TextView) view.findViewById(R.id.ylws_main_list_txt_1)).getText().toString());
        assertEquals("电话：021-55550201", ((TextView) view.findViewById(R.id.ylws_main_list_txt_2)).getText().toString());
        assertEquals("性质：公立", ((TextView) view.findViewById(R.id.ylws_main_list_txt_3)).getText().toString());
        // Hospital rows use txt_1 to txt_3 for address, phone and type, and hide txt_4.
        assertEquals(View.GONE, view.findViewById(R.id.ylws_main_list_txt_4).getVisibility());
        assertEquals(row(0).get(ItemKeys.keyImage), view.findViewById(R.id.ylws_main_list_img_icon).getTag());
    }

    @Test
    public void expertListFollowsHospitalAndDepartment() {
        tab(R.id.ylws_txt_btn_zjxx);
        assertEquals("专家信息", activity.currentTab.getText().toString());
        assertEquals(View.VISIBLE, activity.expertTabLayout.getVisibility());
        assertEquals("全部", activity.hospitalSpinner.getSelectedItem().toString());
        assertEquals("", ((NamedItem) activity.departmentSpinner.getSelectedItem()).getId());
        assertEquals(5, activity.listAdapter.getCount());
        // The filters combine. Choosing hospital 1 narrows 5 rows to 3, all at 同仁医院, and then
        // choosing department 1 narrows those to 2, all in 内科.
        activity.hospitalSpinner.setSelection(1);
        waitLoaded();
        assertRows(ItemKeys.keyContent1, "同仁医院");
        assertEquals(3, activity.listAdapter.getCount());
        activity.departmentSpinner.setSelection(1);
        waitLoaded();
        assertRows(ItemKeys.keyContent2, "科室：内科");
        assertEquals(2, activity.listAdapter.getCount());
    }

    @Test
    public void familyDoctorListFollowsStreet() {
        tab(R.id.ylws_txt_btn_jtys);
        assertEquals(View.VISIBLE, activity.jtysLayout.getVisibility());
        // The street spinner starts on 江苏街道. Rows appended by onLoadMore must stay on that street,
        // so the list is checked once it holds at least 6 rows.
        assertEquals("江苏街道", activity.streetSpinner.getSelectedItem().toString());
        activity.onLoadMore();
        TestSupport.waitFor(() -> activity.listAdapter.getCount() >= 6);
        assertRows(ItemKeys.keyContent2, "街道：江苏街道");
        // Choosing the second street reloads the list with only its one doctor. Switching back to
        // the hospital tab then shows the hospital list again.
        activity.streetSpinner.setSelection(1);
        waitLoaded();
        assertRows(ItemKeys.keyContent2, "街道：华阳街道");
        assertEquals(1, activity.listAdapter.getCount());
        tab(R.id.ylws_txt_btn_yyxx);
        assertEquals("同仁医院", row(0).get(ItemKeys.keyTitle));
    }

    @Test
    public void searchReloadsCurrentTabWithEncodedName() {
        tab(R.id.ylws_txt_btn_zjxx);
        EditText search = activity.findViewById(R.id.ylws_auto_search);
        // The query keeps spaces around the name and still finds exactly one expert, 李华. A query
        // with a space inside it returns an empty list.
        search.setText(" 李 ");
        shadowOf(activity).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded();
        assertEquals(1, activity.listAdapter.getCount());
        assertEquals("李华", row(0).get(ItemKeys.keyTitle));
        search.setText("社区 卫生");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded();
        assertEquals(0, activity.listAdapter.getCount());
    }

    @Test
    public void moreAppendsAndRefreshReplaces() {
        // Loading more appends a sixth row, and refresh brings the list back to the 5-row first
        // page.
        activity.onLoadMore();
        TestSupport.waitFor(() -> activity.listAdapter.getCount() == 6);
        assertEquals("华阳社区卫生服务中心", row(5).get(ItemKeys.keyTitle));
        activity.onRefresh();
        TestSupport.waitFor(() -> activity.listAdapter.getCount() == 5);
        assertEquals("同仁医院", row(0).get(ItemKeys.keyTitle));
    }

    /**
     * Clicks the row at a list position and checks that the started intent targets the given class
     * and carries that row's keyId value under the same key.
     */
    private void assertRowOpens(int position, Class detail) {
        activity.pullDownView.getListView().performItemClick(null, position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(row(position).get(ItemKeys.keyId), intent.getStringExtra(ItemKeys.keyId));
    }

    @Test
    public void rowOpensDetailOfItsTab() {
        // Each list tab routes its rows to its own detail screen.
        assertRowOpens(1, YlwsYyxxDetailActivity.class);
        tab(R.id.ylws_txt_btn_zjxx);
        assertRowOpens(2, YlwsZjxxDetailActivity.class);
        tab(R.id.ylws_txt_btn_jtys);
        assertRowOpens(3, YlwsJtysDetailActivity.class);
    }

    @Test
    public void healthTabShowsRecordPageAndBackGoesBackInIt() {
        // The health-record tab hides the list layout, shows the web layout and loads the
        // jkda.html asset.
        activity.findViewById(R.id.ylws_txt_btn_jkda).performClick();
        assertEquals("健康档案", activity.currentTab.getText().toString());
        assertEquals(View.VISIBLE, activity.webLayout.getVisibility());
        assertEquals(View.GONE, activity.listLayout.getVisibility());
        WebView web = activity.healthWebView;
        assertEquals("file:///android_asset/www/jkda.html", web.getUrl());
        // The client returns true for a link and the WebView then shows the new URL, so the page
        // must load links itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/www/kjxz.html"));
        assertEquals("file:///android_asset/www/kjxz.html", web.getUrl());
        // The fake WebView keeps no history and passes no keys to its OnKeyListener: record the two
        // pages and call the registered listener.
        shadowOf(web).pushEntryToHistory("file:///android_asset/www/jkda.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/www/kjxz.html");
        // Reads the key listener from View's internal fields mListenerInfo and mOnKeyListener, so
        // this line depends on those platform field names.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two pages in history, the first back press is consumed and calls goBack once. The
        // second press returns false, leaving the key unhandled by the listener.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void backReturnsToMainMenu() {
        activity.findViewById(R.id.ylws_btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineLoadsEndAtOnce() {
        // The activity is built only after going offline, so its first load runs without a
        // network. The shared assertion receives the pull-down view and loading layout to check.
        TestSupport.offline();
        YlwsActivity offline = Robolectric.buildActivity(YlwsActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(offline.pullDownView, offline.loadingLayout);
    }
}
