/*
 * Robolectric tests for XxjyActivity, which has a school tab and an education-policy tab. They
 * check row binding on each tab, paging and search, a tab switch during a load, the offline toast
 * and the back button. open() builds the activity after TestSupport.startServer(). waitLoaded()
 * then waits until needRefresh is set and the load layout is gone. value(), cell() and text() read
 * a row's map, a freshly bound row view, and a text inside that view. These helpers let each check
 * compare how a row is displayed with the data behind it.
 */
package com.dranelia.changningApp.activity.xxjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
public class XxjyActivityTest {
    private XxjyActivity activity;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(XxjyActivity.class).setup().get();
        waitLoaded();
    }

    private void waitLoaded() {
        TestSupport.waitFor(() -> activity.needRefresh && activity.loadLayout.getVisibility() == View.GONE);
    }

    private Object value(int position, String key) {
        return ((Map) activity.adapter.getItem(position)).get(key);
    }

    private View cell(int position, int id) {
        return activity.adapter.getView(position, null, activity.pullDownView.getListView()).findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) cell(position, id)).getText().toString();
    }

    @Test
    public void schoolAndPolicyTabs() {
        // The school tab opens with 5 rows. Its txt_1 is the fixed label "地址：", txt_2 carries
        // keyContent2, txt_3 starts with the phone label, and the icon's tag equals the row's
        // keyImage value.
        assertEquals(5, activity.adapter.getCount());
        assertEquals(value(0, ItemKeys.keyTitle), text(0, R.id.xxjy_main_list_txt_tit));
        assertEquals("地址：", text(0, R.id.xxjy_main_list_txt_1));
        assertEquals(value(0, ItemKeys.keyContent2), text(0, R.id.xxjy_main_list_txt_2));
        assertTrue(text(0, R.id.xxjy_main_list_txt_3).startsWith("电话："));
        assertEquals(value(0, ItemKeys.keyImage), cell(0, R.id.xxjy_main_list_img_icon).getTag());

        // The tab label and its animation are checked right after the click and before waiting, so
        // both must be set at click time.
        activity.findViewById(R.id.xxjy_txt_btn_jyzc).performClick();
        assertEquals("教育政策", activity.tabTextView.getText().toString());
        assertNotNull(activity.tabTextView.getAnimation());
        waitLoaded();
        assertEquals(3, activity.adapter.getCount());
        // Policy rows show a publish time as four, two and two digits joined by hyphens, and they
        // hide the icon and txt_2.
        assertTrue(text(0, R.id.xxjy_main_list_txt_1).matches("发布时间：\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.GONE, cell(0, R.id.xxjy_main_list_img_icon).getVisibility());
        assertEquals(View.GONE, cell(0, R.id.xxjy_main_list_txt_2).getVisibility());
        // No wait follows this switch back, yet the school tab must show 5 rows at once.
        activity.findViewById(R.id.xxjy_txt_btn_xxxx).performClick();
        assertEquals(5, activity.adapter.getCount());
    }

    @Test
    public void moreAppendsAndSearchReloadsFromPageOne() {
        Object first = value(0, ItemKeys.keyId);
        activity.onLoadMore();
        waitLoaded();
        assertEquals(6, activity.adapter.getCount());
        assertEquals(first, value(0, ItemKeys.keyId));
        String name = (String) value(5, ItemKeys.keyTitle);
        EditText search = activity.findViewById(R.id.xxjy_auto_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded();
        assertEquals(1, activity.adapter.getCount());
        assertEquals(name, value(0, ItemKeys.keyTitle));
    }

    @Test
    public void tabOpenedDuringALoadIsLoadedAfterIt() {
        // The tab switch comes while the load-more request is still running. Afterwards lists[0]
        // must hold the 6 school rows from that load, while the adapter shows the 3 policy rows.
        activity.onLoadMore();
        activity.findViewById(R.id.xxjy_txt_btn_jyzc).performClick();
        waitLoaded();
        assertEquals(6, activity.lists[0].size());
        assertEquals(3, activity.adapter.getCount());
    }

    @Test
    public void noNetworkShowsToast() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, refresh shows the "当前网络不可用" toast and keeps the 5 rows already
        // shown.
        activity.onRefresh();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.adapter.getCount());
    }

    @Test
    public void backReturnsToMainMenu() {
        // Back must finish the screen and start MainActivity.
        activity.findViewById(R.id.xxjy_btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
