/*
 * Opens TyjsDetailActivity with a venue id extra against the stub server and waits for its loading
 * layer to hide. Venue 2's fields appear with their labels, its address row starts MapMainActivity
 * with the bare address in the dz extra, and the back button finishes the screen. An id the server
 * does not know leaves the name field showing the no-data text.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.map.MapMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TyjsDetailActivityTest {
    @Before
    public void server() {
        TestSupport.startServer();
    }

    /**
     * Builds the intent on the application context, sets the activity up, then polls until
     * loadLayout is GONE, which these tests take as the request having finished.
     */
    private TyjsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TyjsDetailActivity.class).putExtra(ItemKeys.keyId, id);
        TyjsDetailActivity activity = Robolectric.buildActivity(TyjsDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> activity.loadLayout.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void showsVenueAndOpensItsAddressOnMap() {
        TyjsDetailActivity activity = open("2");
        assertEquals("天山游泳馆", activity.nameText.getText().toString());
        assertEquals("地址：天山路380号", activity.addressText.getText().toString());
        assertEquals("电话：021-55550102", activity.phoneText.getText().toString());
        assertEquals("项目：游泳", activity.projectText.getText().toString());
        assertEquals("开发时间：9:00-21:00", activity.timeText.getText().toString());
        assertEquals("室内恒温泳池。", activity.contentText.getText().toString().trim());
        // The image view's tag holds the image URL, so only its path suffix is compared.
        assertTrue(activity.imageView.getTag().toString().endsWith("/img/b.png"));

        activity.findViewById(R.id.tyjs_detail_jscs_layout_dz).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), map.getComponent().getClassName());
        // The map extra takes the address without the "地址：" label that the screen shows.
        assertEquals("天山路380号", map.getStringExtra("dz"));
        activity.findViewById(R.id.tyjs_detail_jscs_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownVenueShowsNoData() {
        assertEquals("暂无数据", open("no-such-id").nameText.getText().toString());
    }
}
