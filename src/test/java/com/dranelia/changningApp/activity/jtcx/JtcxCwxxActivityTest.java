/*
 * Tests JtcxCwxxActivity's list against the local server that TestSupport.startServer runs. open
 * waits until canLoad is true and loadLayout is gone, so every test sees a finished first load.
 * Rows are found by title in the adapter's maps, rendered through adapter.getView with and without
 * a recycled view, and clicked through the ListView to check that only a row with an address opens
 * MapMainActivity.
 */
package com.dranelia.changningApp.activity.jtcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.map.MapMainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JtcxCwxxActivityTest {
    private JtcxCwxxActivity activity;
    private ListView list;

    @Before
    public void open() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(JtcxCwxxActivity.class).setup().get();
        // The ListView serves as the parent for getView calls and as the target of item clicks.
        list = activity.pullDownView.getListView();
        TestSupport.waitFor(() -> activity.canLoad && activity.loadLayout.getVisibility() == View.GONE);
    }

    private int find(String title) {
        // Scans the adapter in order and returns the first row whose keyTitle matches. It throws
        // AssertionError naming the title instead of returning -1, so a missing carpark fails with
        // a clear message.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            if (title.equals(((Map) activity.adapter.getItem(i)).get(ItemKeys.keyTitle))) {
                return i;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    private TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void listsCarparksFromTheService() {
        // Exactly six rows must remain, and no title may contain "测试".
        assertEquals(6, activity.adapter.getCount());
        for (int i = 0; i < 6; i++) {
            assertFalse(((Map) activity.adapter.getItem(i)).get(ItemKeys.keyTitle).toString().contains("测试"));
        }
        View known = activity.adapter.getView(find("古北大厦"), null, list);
        ImageView icon = known.findViewById(R.id.jtcx_main_list_img_icon);
        assertEquals(R.drawable.jtcx_gbds, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Each text cell is its label joined directly to the value, e.g. the free-space cell shows
        // the label and "0" in separate views, while the update time and address are prefixed in
        // one view.
        assertEquals("剩余车位：", text(known, R.id.jtcx_main_list_txt_1).getText().toString());
        assertEquals("0", text(known, R.id.jtcx_main_list_txt_2).getText().toString());
        assertEquals("更新时间:2014/5/6 10:29", text(known, R.id.jtcx_main_list_txt_3).getText().toString());
        assertEquals("地        址:虹桥路1452号", text(known, R.id.jtcx_main_list_txt_4).getText().toString());
        View unknown = activity.adapter.getView(find("临时停车点"), null, list);
        // A carpark with no address hides its address line entirely instead of showing an empty
        // label.
        assertEquals(View.GONE, text(unknown, R.id.jtcx_main_list_txt_4).getVisibility());
    }

    @Test
    public void reusedRowShowsOnlyItsOwnCarpark() {
        // The row rendered for a carpark with an icon is passed back as convertView for one
        // without, then again for the first. The adapter must reuse the same view each time and
        // reset icon visibility and title, so nothing carries over between carparks.
        View row = activity.adapter.getView(find("古北大厦"), null, list);
        assertSame(row, activity.adapter.getView(find("临时停车点"), row, list));
        assertEquals(View.GONE, row.findViewById(R.id.jtcx_main_list_img_icon).getVisibility());
        assertEquals("临时停车点", text(row, R.id.jtcx_main_list_txt_tit).getText().toString());
        assertSame(row, activity.adapter.getView(find("古北大厦"), row, list));
        assertEquals(View.VISIBLE, row.findViewById(R.id.jtcx_main_list_img_icon).getVisibility());
    }

    @Test
    public void rowWithAddressOpensMap() {
        // A row with no address starts nothing; a row with one starts the map and passes the
        // address in the "dz" extra.
        list.performItemClick(null, find("临时停车点"), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(null, find("古北大厦"), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("虹桥路1452号", intent.getStringExtra("dz"));
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.jtcx_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
