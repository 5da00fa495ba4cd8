/*
 * Robolectric tests for XfylActivity's tabbed list, covering tab switching, row binding, paging,
 * search, the offline toast and the back button. open() builds the activity after
 * TestSupport.startServer(). waitLoaded() then holds each test until needRefresh is set and the
 * load layout is gone. value() reads a row's map from the adapter. cell() asks the adapter for a
 * fresh row view and finds one child in it, so checks see how each row is bound for the current
 * tab.
 */
package com.dranelia.changningApp.activity.xfyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XfylActivityTest {
    private XfylActivity activity;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(XfylActivity.class).setup().get();
        waitLoaded();
    }

    private void waitLoaded() {
        TestSupport.waitFor(() -> activity.needRefresh && activity.loadLayout.getVisibility() == View.GONE);
    }

    private Object value(int position, String key) {
        return ((Map) activity.adapter.getItem(position)).get(key);
    }

    /**
     * Passing null as the recycled view makes the adapter inflate and bind a new row each time.
     */
    private View cell(int position, int id) {
        return activity.adapter.getView(position, null, activity.pullDownView.getListView()).findViewById(id);
    }

    @Test
    public void eachTabListsItsFeed() {
        int[] tabs = { R.id.xfyl_txt_btn_ylyl, R.id.xfyl_txt_btn_zcd, R.id.xfyl_txt_btn_rjzl, R.id.xfyl_txt_btn_lndx, R.id.xfyl_txt_btn_ylzc };
        String[] labels = { "养老院", "助餐点", "日间照料", "老年大学", "养老政策" };
        String[] firstRows = { "长宁福利院", "江苏路助餐点", "新华日间照料中心", "长宁老年大学", "老年综合津贴办法" };
        // Walks the tabs from last to first, so the tab at index 0 (养老院) is active when the loop
        // ends; the count of 5 and the "床位数：" prefix below are checked on that tab.
        for (int i = 4; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            waitLoaded();
            assertEquals(labels[i], activity.tabTextView.getText().toString());
            assertEquals(firstRows[i], ((TextView) cell(0, R.id.xfyl_main_list_txt_tit)).getText().toString());
        }
        assertEquals(5, activity.adapter.getCount());
        assertTrue(((TextView) cell(0, R.id.xfyl_main_list_txt_3)).getText().toString().startsWith("床位数："));
        // No waitLoaded follows this click. Each check compares a cell with the same adapter row
        // it is bound from, so this test is about how the 老年大学 tab lays out a row: txt_1 hidden,
        // txt_4 showing keyContent4, and the image shown.
        activity.findViewById(tabs[3]).performClick();
        assertEquals(View.GONE, cell(0, R.id.xfyl_main_list_txt_1).getVisibility());
        assertEquals(value(0, ItemKeys.keyContent4), ((TextView) cell(0, R.id.xfyl_main_list_txt_4)).getText().toString());
        assertEquals(View.VISIBLE, cell(0, R.id.xfyl_main_list_img).getVisibility());
    }

    @Test
    public void moreAppendsAndSearchReloadsFromPageOne() {
        // Keeps the first row's id, so the test can show that loading more appends: the count
        // grows from 5 to 6 while row 0 stays the same.
        Object first = value(0, ItemKeys.keyId);
        activity.onLoadMore();
        waitLoaded();
        assertEquals(6, activity.adapter.getCount());
        assertEquals(first, value(0, ItemKeys.keyId));
        String name = (String) value(5, ItemKeys.keyTitle);
        // Searching the title of row 5 must leave exactly that one row in the list.
        EditText search = activity.findViewById(R.id.xfyl_auto_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded();
        assertEquals(1, activity.adapter.getCount());
        assertEquals(name, value(0, ItemKeys.keyTitle));
    }

    @Test
    public void noNetworkShowsToast() {
        // A null active network stands for no connection. The tab click then shows the "当前网络不可用"
        // toast, and the load layout stays hidden.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.xfyl_txt_btn_zcd).performClick();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loadLayout.getVisibility());
    }

    @Test
    public void backReturnsToMainMenu() {
        // Back must finish the screen and start MainActivity.
        activity.findViewById(R.id.xfyl_btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
