/*
 * Robolectric tests for the three Ylws detail screens: hospital, expert and family doctor. Each
 * screen is opened directly with an intent whose only extra is a record id under ItemKeys.keyId.
 * open() builds the screen, then waits until the view with id R.id.layout_load is gone, so all
 * three layouts must use that id. The tests check the labelled field texts, image tags, the
 * hospital address hand-off to the map, the back buttons, and the "暂无数据" text shown for an id with
 * no record.
 */
package com.dranelia.changningApp.activity.ylws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.map.MapMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YlwsDetailActivityTest {
    @Before
    public void start() {
        TestSupport.startServer();
    }

    /**
     * The id is passed as a String extra under the same key that YlwsActivity's row clicks put on
     * their intents.
     */
    private <T extends Activity> T open(Class<T> type, String id) {
        T activity = Robolectric.buildActivity(type, new Intent().putExtra(ItemKeys.keyId, id)).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.layout_load).getVisibility() == View.GONE);
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertBackFinishes(Activity activity, int id) {
        activity.findViewById(id).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hospitalDetailAndAddressToMap() {
        YlwsYyxxDetailActivity activity = open(YlwsYyxxDetailActivity.class, "3");
        assertEquals("天山中医医院", text(activity, R.id.ylws_detail_yyxx_txt_tit_name));
        assertEquals("电话：021-55550203", text(activity, R.id.ylws_detail_yyxx_txt_dh));
        // Trimmed so that whitespace around the loaded description does not affect the check.
        assertEquals("中医医院。", text(activity, R.id.ylws_detail_yyxx_txt_nr).trim());
        assertTrue(activity.titleImage.getTag().toString().endsWith("/img/c.png"));
        activity.findViewById(R.id.ylws_detail_yyxx_layout_dz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), intent.getComponent().getClassName());
        // The map receives the bare address under "dz", without the label shown on screen.
        assertEquals("天山路3333号", intent.getStringExtra("dz"));
        assertBackFinishes(activity, R.id.ylws_detail_yyxx_btn_back);
    }

    @Test
    public void expertDetail() {
        YlwsZjxxDetailActivity activity = open(YlwsZjxxDetailActivity.class, "4");
        assertEquals("姓名：陈刚", text(activity, R.id.ylws_detail_zjxx_txt_xm));
        assertEquals("科室：儿科", text(activity, R.id.ylws_detail_zjxx_txt_ks));
        assertEquals("专家门诊时间：周四上午", text(activity, R.id.ylws_detail_zjxx_txt_mzsj));
        assertTrue(activity.photoImage.getTag().toString().endsWith("/img/d.png"));
        assertBackFinishes(activity, R.id.ylws_detail_zjxx_btn_back);
    }

    @Test
    public void familyDoctorDetail() {
        YlwsJtysDetailActivity activity = open(YlwsJtysDetailActivity.class, "7");
        assertEquals("姓名：林涛", text(activity, R.id.ylws_detail_jtys_txt_xm));
        assertEquals("学历：本科", text(activity, R.id.ylws_detail_jtys_txt_xl));
        assertEquals("责任居委：华阳居委", text(activity, R.id.ylws_detail_jtys_txt_jw));
        assertEquals("门诊时间：周二下午", text(activity, R.id.ylws_detail_jtys_txt_mzsj));
        assertEquals("站点时间：周四上午", text(activity, R.id.ylws_detail_jtys_txt_zdsj));
        assertEquals("全科医生。", text(activity, R.id.ylws_detail_jtys_txt_nr).trim());
        assertTrue(activity.photoView.getTag().toString().endsWith("/img/d.png"));
        assertBackFinishes(activity, R.id.ylws_detail_jtys_btn_back);
    }

    @Test
    public void unknownIdShowsNoData() {
        // For id "99", each screen must show "暂无数据" in its first field once loading has ended.
        assertEquals("暂无数据", text(open(YlwsYyxxDetailActivity.class, "99"), R.id.ylws_detail_yyxx_txt_tit_name));
        assertEquals("暂无数据", text(open(YlwsZjxxDetailActivity.class, "99"), R.id.ylws_detail_zjxx_txt_xm));
        assertEquals("暂无数据", text(open(YlwsJtysDetailActivity.class, "99"), R.id.ylws_detail_jtys_txt_xm));
    }
}
