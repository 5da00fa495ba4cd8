/*
 * Tests MsfwActivity and the list and detail screens behind it, reaching MsfwActivity as a user
 * would, from the row in MainActivity's menu. follow builds whichever activity was last requested,
 * with its intent, so screens chain from list to detail; TestSupport.waitFor blocks until loads
 * against the local server end. The static helpers follow, next, text and clickRow are also
 * imported by MsfwCccjTest. The street picked on the spinner sets currentType and decides which
 * community data the lists show.
 */
package com.dranelia.changningApp.activity.msfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.feeds.StreetList;
import com.dranelia.changningApp.map.MapMainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsfwActivityTest {
    private MsfwActivity msfw;

    /** Starts the screen that the activity has just asked for, with its intent. */
    static <T extends Activity> T follow(Activity from) throws Exception {
        // Pops the next started intent, loads the class its component names and sets up a new
        // activity with that intent, so its extras reach the new screen. The cast to T is
        // unchecked, so a wrong expected type fails with ClassCastException at the caller; with no
        // started intent this throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static String next(Activity from) {
        // Unlike follow, this returns null when nothing was started, so tests can assert that a
        // click opened no screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int i) {
        // Passes the position as both position and id, with no row view.
        list.performItemClick(null, i, i);
    }

    @Before
    public void open() throws Exception {
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.main_listview);
        // Clicks every menu row whose "menuTitle" is "民生服务"; if none matches, nothing is started
        // and follow fails with NullPointerException.
        for (int i = 0; i < menu.getCount(); i++) {
            if ("民生服务".equals(((Map) menu.getItemAtPosition(i)).get("menuTitle"))) {
                clickRow(menu, i);
            }
        }
        msfw = follow(main);
    }

    private void street(int i) {
        // setSelection only posts the selection callback; idling the main looper runs it so the
        // activity's state reflects the street before the next step.
        msfw.searchSpinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MsfwJzmsDetailActivity community(int button) throws Exception {
        // Opens the list behind a button and waits for canLoad and the hidden loading layout, so
        // the adapter already holds its first page.
        msfw.findViewById(button).performClick();
        MsfwJzmsDetailActivity list = follow(msfw);
        TestSupport.waitFor(() -> list.canLoad && list.loadingLayout.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void streetSpinnerTabsAndBack() {
        // The spinner holds one entry per street from StreetList.getRoadStreets, and index 1 must
        // set currentType to "3".
        assertEquals(StreetList.getRoadStreets().size(), msfw.searchSpinner.getCount());
        street(1);
        assertEquals("3", msfw.currentType);
        msfw.findViewById(R.id.msfw_txt_btn_msdt).performClick();
        assertEquals(MsfwMsdtDetailActivity.class.getName(), next(msfw));
        msfw.findViewById(R.id.msfw_txt_btn_cccj).performClick();
        assertEquals(MsfwCccjDeatilActivity.class.getName(), next(msfw));
        // The header is cleared first so the check below proves the jzms click wrote it, not
        // leftover text.
        msfw.headerText.setText("");
        msfw.findViewById(R.id.msfw_txt_btn_jzms).performClick();
        assertEquals("街镇民生", msfw.headerText.getText().toString());
        // Back starts MainActivity and finishes this screen.
        msfw.findViewById(R.id.msfw_btn_back).performClick();
        assertEquals(MainActivity.class.getName(), next(msfw));
        assertTrue(msfw.isFinishing());
    }

    @Test
    public void communityListsOfTheChosenStreetWithMore() throws Exception {
        // Street 1 yields a single activity row whose first content line names its street. Street
        // 0's service list starts with five rows whose first line starts with "地址：", and
        // onLoadMore must append exactly one more, so the wait needs both canLoad back to true and
        // a count of 6.
        street(1);
        MsfwJzmsDetailActivity list = community(R.id.msfw_layout_jzms_imgbtn_sqhd);
        assertEquals("社区活动", text(list, R.id.msfw_detail_jzms_txt_tit));
        assertEquals(1, list.adapter.getCount());
        assertEquals("所属街道：江苏路街道", ((Map) list.adapter.getItem(0)).get(ItemKeys.keyContent1));
        street(0);
        MsfwJzmsDetailActivity services = community(R.id.msfw_layout_jzms_imgbtn_sqfw);
        assertEquals(5, services.adapter.getCount());
        assertTrue(((Map) services.adapter.getItem(0)).get(ItemKeys.keyContent1).toString().startsWith("地址："));
        services.onLoadMore();
        TestSupport.waitFor(() -> services.canLoad && services.adapter.getCount() == 6);
        list = community(R.id.msfw_layout_jzms_imgbtn_sqfm);
        // Renders the first row with no recycled view and checks the title cell shows the row's
        // keyTitle.
        View row = list.adapter.getView(0, null, list.pullDownView.getListView());
        assertEquals(((Map) list.adapter.getItem(0)).get(ItemKeys.keyTitle), text(row, R.id.msfw_detail_list_txt_tit));
    }

    static String text(View row, int id) {
        // Overload for a row view, chosen over the Activity version by its parameter type.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void communityRowsOpenTheirDetails() throws Exception {
        MsfwJzmsDetailActivity list = community(R.id.msfw_layout_jzms_imgbtn_sqfw);
        Map item = (Map) list.adapter.getItem(0);
        clickRow(list.pullDownView.getListView(), 0);
        MsfwJzmsSqfwDetailActivity service = follow(list);
        // The detail screen's only load has ended once its loading layout hides.
        TestSupport.waitFor(() -> service.loadingLayout.getVisibility() == View.GONE);
        assertEquals(item.get(ItemKeys.keyTitle), service.nameText.getText().toString());
        assertEquals(item.get(ItemKeys.keyContent1), service.addressText.getText().toString());
        // The photo's tag holds the image URL, which must point at the local test server.
        assertTrue(service.photoImage.getTag().toString().startsWith("http://127.0.0.1"));
        service.findViewById(R.id.msfw_detail_jzms_sqfw_layout_dz).performClick();
        Intent map = shadowOf(service).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), map.getComponent().getClassName());
        // The map receives the address with its "地址：" prefix removed.
        assertEquals(item.get(ItemKeys.keyContent1).toString().replace("地址：", ""), map.getStringExtra("dz"));

        // The same test goes on to open the first 社区风貌 row, checking its header and name.
        firstRowDetail(R.id.msfw_layout_jzms_imgbtn_sqfm, "社区风貌");
    }

    /** Opens the first row of a 社区风貌 or 社区活动 list in the detail screen they share; checks its header and name. */
    private MsfwJzmsSqfmDetailActivity firstRowDetail(int button, String header) throws Exception {
        MsfwJzmsDetailActivity list = community(button);
        Map item = (Map) list.adapter.getItem(0);
        clickRow(list.pullDownView.getListView(), 0);
        MsfwJzmsSqfmDetailActivity detail = follow(list);
        // Detail screens have no canLoad check; the hidden loading layout alone marks the end of
        // their load.
        TestSupport.waitFor(() -> detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals(header, text(detail, R.id.msfw_detail_jzms_list_detail_tit));
        assertEquals(item.get(ItemKeys.keyTitle), detail.nameText.getText().toString());
        return detail;
    }

    @Test
    public void communityActivityRowOpensItsOwnDetail() throws Exception {
        // An activity row opens the same detail class as 社区风貌, with its own header, and its
        // content text must match.
        MsfwJzmsSqfmDetailActivity detail = firstRowDetail(R.id.msfw_layout_jzms_imgbtn_sqhd, "社区活动");
        assertEquals("楼组邻里联欢", detail.contentText.getText().toString());
    }

    @Test
    public void institutionsTabsSearchAndDetails() throws Exception {
        msfw.findViewById(R.id.msfw_layout_jzms_imgbtn_jgjs).performClick();
        MsfwJgjsDetailActivity jgjs = follow(msfw);
        // Setting the search text to the first row's name and firing IME_ACTION_SEARCH with the
        // field focused must narrow the list to exactly one row.
        TestSupport.waitFor(() -> jgjs.canLoad && jgjs.loadingLayout.getVisibility() == View.GONE);
        String name = ((Map) jgjs.adapter.getItem(0)).get(ItemKeys.keyTitle).toString();
        EditText search = (EditText) jgjs.findViewById(R.id.msfw_jgjs_auto_search);
        search.setText(name);
        shadowOf(jgjs).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> jgjs.canLoad && jgjs.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, jgjs.adapter.getCount());
        clickRow(jgjs.pullDownView.getListView(), 0);
        MsfwJgjsLdjsDetailActivity leader = follow(jgjs);
        TestSupport.waitFor(() -> leader.loadingLayout.getVisibility() == View.GONE);
        // The leader screen pads its name label with spaces before the value, and its image tag
        // must equal the row's keyImage.
        assertEquals("姓         名：" + name, leader.nameView.getText().toString());
        assertEquals(((Map) jgjs.adapter.getItem(0)).get(ItemKeys.keyImage), leader.image.getTag());

        search.setText("");
        jgjs.findViewById(R.id.msfw_jgjs_txt_btn_znks).performClick();
        // Switching to the znks tab fills functionItems, so the wait checks that list rather than
        // the loading layout.
        TestSupport.waitFor(() -> jgjs.canLoad && jgjs.functionItems.size() > 0);
        assertEquals("职能科室", jgjs.tabView.getText().toString());
        String office = ((Map) jgjs.adapter.getItem(0)).get(ItemKeys.keyTitle).toString();
        clickRow(jgjs.pullDownView.getListView(), 0);
        MsfwJgjsZnksDetailActivity znks = follow(jgjs);
        TestSupport.waitFor(() -> znks.loadingLayout.getVisibility() == View.GONE);
        assertEquals(office, znks.nameView.getText().toString());
        // The office detail must name its street as "新华路街道".
        assertEquals("所属街道：新华路街道", znks.streetView.getText().toString());

        jgjs.findViewById(R.id.msfw_jgjs_txt_btn_jwjs).performClick();
        TestSupport.waitFor(() -> jgjs.canLoad && jgjs.committeeItems.size() > 0);
        // On the jwjs tab the adapter shows committeeItems, and clicking a row opens no screen.
        assertEquals(jgjs.committeeItems.size(), jgjs.adapter.getCount());
        clickRow(jgjs.pullDownView.getListView(), 0);
        assertNull(next(jgjs));
    }

    @Test
    public void offlineListsEndTheirLoads() throws Exception {
        // Going offline before the screens open means each load must still end, which
        // assertOfflineLoadsEnd checks on the pull view and loading layout of both screens.
        TestSupport.offline();
        msfw.findViewById(R.id.msfw_layout_jzms_imgbtn_jgjs).performClick();
        MsfwJgjsDetailActivity jgjs = follow(msfw);
        TestSupport.assertOfflineLoadsEnd(jgjs.pullDownView, jgjs.loadingLayout);
        msfw.findViewById(R.id.msfw_layout_jzms_imgbtn_sqfw).performClick();
        MsfwJzmsDetailActivity services = follow(msfw);
        TestSupport.assertOfflineLoadsEnd(services.pullDownView, services.loadingLayout);
    }
}
