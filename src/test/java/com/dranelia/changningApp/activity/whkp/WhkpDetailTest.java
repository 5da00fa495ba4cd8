/*
 * Robolectric tests that follow the WhkpActivity home list into each kind of detail screen and
 * check what every screen shows and where its buttons lead. Each test starts from a home screen
 * that open() builds after TestSupport.startServer(). waitHome() then holds the test until that
 * screen is loaded. To move between screens, next() takes the intent the current screen last
 * started, checks its target class and builds that activity from the same intent. The test then
 * waits on the new screen's own load layout before reading any view. The asserted texts are fixed
 * strings, so they must match the data these screens load once the server has been started.
 */
package com.dranelia.changningApp.activity.whkp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.map.MapMainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhkpDetailTest {
    private WhkpActivity home;

    /**
     * Runs before every test, so each test gets a fresh home screen. The server is started before
     * setup(), because setup() runs the activity through create, start and resume, and the wait
     * below expects the first load to finish.
     */
    @Before
    public void open() {
        TestSupport.startServer();
        home = Robolectric.buildActivity(WhkpActivity.class).setup().get();
        waitHome();
    }

    /**
     * Both conditions must hold at once: needRefresh set and the load layout hidden. It is called
     * again after a tab switch, so the list is read only after that tab has reloaded.
     */
    private void waitHome() {
        TestSupport.waitFor(() -> home.needRefresh && home.loadLayout.getVisibility() == View.GONE);
    }

    /**
     * getNextStartedActivity returns null when nothing was started, so a click that opens nothing
     * fails here with a NullPointerException rather than at a later assertion. Building the
     * activity with the same intent lets any extras reach the new screen.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView and with a NullPointerException
     * if the layout lacks it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitGone(View load) {
        TestSupport.waitFor(() -> load.getVisibility() == View.GONE);
    }

    @Test
    public void activityRowOpensDetailAndFixedRowOpensLocalPage() throws Exception {
        // Clicks list position 2, an activity row, which must open WhkpDetailActivity; position 0
        // is clicked below and must open the web page instead.
        home.pullDownView.getListView().performItemClick(null, 2, 2);
        WhkpDetailActivity detail = next(home, WhkpDetailActivity.class);
        waitGone(detail.loadLayout);
        assertEquals("科普活动", text(detail, R.id.whkp_detail_txt_tit));
        assertEquals("青少年机器人展", detail.nameTextView.getText().toString());
        assertEquals("动手搭建机器人", detail.contentTextView.getText().toString());
        // The image view's tag holds the picture URL, and checking only the end keeps the test
        // free of the server's host and port.
        assertTrue(detail.imageView.getTag().toString().endsWith("/img/b.png"));
        // The same home screen is reused, and next() reads the intent started by this second
        // click.
        home.pullDownView.getListView().performItemClick(null, 0, 0);
        WhkpWebActivity web = next(home, WhkpWebActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webView1);
        // The shadow WebView records the URL it was asked to load without rendering it, so the
        // asset file is read directly below to prove the page exists with the expected title.
        assertEquals("file:///android_asset/www/kjxz.html", shadowOf(view).getLastLoadedUrl());
        String page = new String(web.getAssets().open("www/kjxz.html").readAllBytes(), UTF_8);
        assertTrue(page.contains("<title>基站电磁辐射大揭密</title>"));
    }

    @Test
    public void venueRowOpensDetailAndAddressOpensMap() {
        // Switching to the venue tab reloads the list, so the test waits again before clicking row
        // 1.
        home.findViewById(R.id.whkp_txt_btn_whcg).performClick();
        waitHome();
        home.pullDownView.getListView().performItemClick(null, 1, 1);
        WhkpWhcgDetailActivity venue = next(home, WhkpWhcgDetailActivity.class);
        waitGone(venue.loadLayout);
        assertEquals("长宁图书馆", venue.nameTextView.getText().toString());
        // The address and phone views carry their label prefixes, while the map extra checked
        // below holds the bare address.
        assertEquals("站点地址：长宁路2号", venue.addressTextView.getText().toString());
        assertEquals("联系方式：021-55550112", venue.phoneTextView.getText().toString());
        // Tapping the address row must start MapMainActivity with the address under the "dz"
        // extra.
        venue.findViewById(R.id.whkp_detail_whcg_layout_dz).performClick();
        Intent map = shadowOf(venue).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("长宁路2号", map.getStringExtra("dz"));
    }

    @Test
    public void categoryListSearchesLoadsMoreAndOpensArticle() {
        // Selects the shbk tab, then clicks one category image button, which opens a list whose
        // category field is "food" and whose title is "食".
        home.findViewById(R.id.whkp_txt_btn_shbk).performClick();
        home.findViewById(R.id.whkp_layout_shbk_imgbtn_s).performClick();
        WhkpShbkDetailActivity list = next(home, WhkpShbkDetailActivity.class);
        assertEquals("food", list.category);
        assertEquals("食", text(list, R.id.whkp_detail_shbk_txt_tit));
        waitGone(list.loadLayout);
        // The first page gives 5 rows, and onLoadMore appends exactly one, so the new row sits at
        // index 5.
        assertEquals(5, list.adapter.getCount());
        assertEquals("先浸泡再冲洗。", ((Map) list.adapter.getItem(0)).get(ItemKeys.keyContent1));
        list.onLoadMore();
        TestSupport.waitFor(() -> list.adapter.getCount() == 6);
        assertEquals("食用油存放", ((Map) list.adapter.getItem(5)).get(ItemKeys.keyTitle));
        EditText search = (EditText) list.findViewById(R.id.whkp_detail_shbk_auto_search);
        search.setText("鸡蛋");
        // Gives the shadow activity a current focus, so any code that looks up the focused view
        // sees the search box when the editor action fires.
        shadowOf(list).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search replaces the list, and here exactly one article matches "鸡蛋".
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
        list.pullDownView.getListView().performItemClick(null, 0, 0);
        // The article opens from the category list, not from the home screen, so next() reads the
        // list's started intent.
        WhkpShbkDetailListActivity article = next(list, WhkpShbkDetailListActivity.class);
        waitGone(article.loadLayout);
        assertEquals("食", text(article, R.id.whkp_detail_shbk_list_txt_tit));
        assertEquals("鸡蛋保鲜", article.titleNameTextView.getText().toString());
        // Trimmed so that whitespace around the loaded content does not affect the check.
        assertEquals("大头朝上。", article.contentTextView.getText().toString().trim());
    }

    @Test
    public void everyBackButtonClosesItsScreen() {
        // These screens are built without intents or data, so only the back buttons are tested.
        // The web screen reuses the detail screen's back button id, which is why that id appears
        // twice in backs.
        Activity[] screens = {Robolectric.buildActivity(WhkpDetailActivity.class).setup().get(),
                Robolectric.buildActivity(WhkpWhcgDetailActivity.class).setup().get(),
                Robolectric.buildActivity(WhkpShbkDetailListActivity.class).setup().get(),
                Robolectric.buildActivity(WhkpWebActivity.class).setup().get()};
        int[] backs = {R.id.whkp_detail_btn_back, R.id.whkp_detail_whcg_btn_back,
                R.id.whkp_detail_shbk_list_btn_back, R.id.whkp_detail_btn_back};
        // screens[i] and backs[i] are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(backs[i]).performClick();
            assertTrue(screens[i].isFinishing());
        }
        // The category list is opened through home rather than built directly, and the test waits
        // for it to load before pressing back.
        home.findViewById(R.id.whkp_layout_shbk_imgbtn_y).performClick();
        WhkpShbkDetailActivity list = next(home, WhkpShbkDetailActivity.class);
        waitGone(list.loadLayout);
        list.findViewById(R.id.whkp_detail_shbk_btn_back).performClick();
        assertTrue(list.isFinishing());
        // Home's back button must both finish the screen and start MainActivity.
        home.findViewById(R.id.whkp_btn_back).performClick();
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
