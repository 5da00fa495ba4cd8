/*
 * Tests the price screens reached through MsfwActivity's cccj button. The prices screen opened
 * first finishes itself and starts the market picker, MsfwCccjMrccDeatilActivity. Checking a
 * market row stores it as the single row of TableStore's "mrcc" table, and confirming or going
 * back opens the prices screen for that market. Tapping a product there opens
 * MsfwCccjCjxxDeatilActivity, which lists the product's price in several markets with its minimum,
 * maximum and a related product. Each test starts the server and builds a fresh MsfwActivity.
 */
package com.dranelia.changningApp.activity.msfw;

import static com.dranelia.changningApp.activity.msfw.MsfwActivityTest.clickRow;
import static com.dranelia.changningApp.activity.msfw.MsfwActivityTest.follow;
import static com.dranelia.changningApp.activity.msfw.MsfwActivityTest.next;
import static com.dranelia.changningApp.activity.msfw.MsfwActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsfwCccjTest {
    private MsfwActivity msfw;

    @Before
    public void open() {
        TestSupport.startServer();
        msfw = Robolectric.buildActivity(MsfwActivity.class).setup().get();
    }

    private MsfwCccjMrccDeatilActivity picker() throws Exception {
        msfw.findViewById(R.id.msfw_txt_btn_cccj).performClick();
        // The first prices screen finishes at once and starts the picker, so follow is called
        // twice to reach it.
        MsfwCccjDeatilActivity empty = follow(msfw);
        assertTrue(empty.isFinishing());
        MsfwCccjMrccDeatilActivity picker = follow(empty);
        TestSupport.waitFor(() -> picker.canLoad && picker.loadingLayout.getVisibility() == View.GONE);
        return picker;
    }

    private static CheckBox check(MsfwCccjMrccDeatilActivity picker, int i) {
        ListView list = picker.pullDownView.getListView();
        // Renders row i through the picker's static adapter with no recycled view, so each call
        // builds a new row view. Its checkbox reflects what the adapter stores, not what an
        // earlier view showed.
        return (CheckBox) MsfwCccjMrccDeatilActivity.adapter.getView(i, null, list).findViewById(R.id.chk_cc);
    }

    private MsfwCccjDeatilActivity prices(MsfwCccjMrccDeatilActivity picker, int market) throws Exception {
        // Checking a market and confirming finishes the picker and starts a new prices screen,
        // which is then waited on until its load ends.
        check(picker, market).performClick();
        picker.findViewById(R.id.cccj_mrcc_btn_qr).performClick();
        assertTrue(picker.isFinishing());
        MsfwCccjDeatilActivity prices = follow(picker);
        TestSupport.waitFor(() -> prices.canLoad && prices.loadingLayout.getVisibility() == View.GONE);
        return prices;
    }

    @Test
    public void pricesOfTheSavedMarketWithUpdateTime() throws Exception {
        MsfwCccjMrccDeatilActivity picker = picker();
        // The market's map is read before confirming so the prices screen's title can be compared
        // with it.
        Map market = (Map) picker.adapter.getItem(0);
        MsfwCccjDeatilActivity prices = prices(picker, 0);
        assertEquals(market.get(ItemKeys.keyTitle), prices.titleView.getText().toString());
        assertTrue(prices.adapter.getCount() > 0);
        Map product = (Map) prices.adapter.getItem(0);
        // The update time comes from the first product's keyMobile value, after the "更新日期："
        // prefix, and every price row ends with the unit "/500g".
        assertEquals("更新日期：" + product.get(ItemKeys.keyMobile), prices.updateTimeView.getText().toString());
        View row = prices.adapter.getView(0, null, prices.pullDownView.getListView());
        assertEquals(product.get(ItemKeys.keyContent1), text(row, R.id.msfw_cccj_list_txt_1));
        assertEquals("/500g", text(row, R.id.msfw_cccj_list_txt_3));
    }

    @Test
    public void checkingAMarketSavesItAsTheOnlyDefault() throws Exception {
        MsfwCccjMrccDeatilActivity picker = picker();
        assertTrue(picker.adapter.getCount() > 1);
        check(picker, 0).performClick();
        assertTrue(check(picker, 0).isChecked());
        // Checking a second market must uncheck the first, and the "mrcc" table must then hold one
        // row whose "seq" column equals the second market's keyId.
        check(picker, 1).performClick();
        assertFalse(check(picker, 0).isChecked());
        Cursor saved = TableStore.queryAll(picker, "mrcc");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        Map market = (Map) picker.adapter.getItem(1);
        assertEquals(market.get(ItemKeys.keyId), saved.getString(saved.getColumnIndex("seq")));
        // Back on the picker opens the prices screen for the saved market, without pressing
        // confirm.
        picker.findViewById(R.id.msfw_cccj_btn_back).performClick();
        MsfwCccjDeatilActivity prices = follow(picker);
        assertEquals(market.get(ItemKeys.keyTitle), prices.titleView.getText().toString());
        // The market image on the prices screen reopens the picker.
        prices.findViewById(R.id.msfw_cccj_cc_img).performClick();
        assertEquals(MsfwCccjMrccDeatilActivity.class.getName(), next(prices));
    }

    @Test
    public void productDetailComparesMarketsAndRelatedProducts() throws Exception {
        MsfwCccjDeatilActivity prices = prices(picker(), 0);
        Map product = (Map) prices.adapter.getItem(0);
        clickRow(prices.pullDownView.getListView(), 0);
        MsfwCccjCjxxDeatilActivity detail = follow(prices);
        TestSupport.waitFor(() -> detail.canLoad && detail.loadLayout.getVisibility() == View.GONE);
        // The detail repeats the market title and shows the product's keyContent1 as its name and
        // keyContent2 in its price cell.
        assertEquals(prices.titleView.getText().toString(), text(detail, R.id.msfw_detail_cjxx_cc_tit));
        assertEquals(product.get(ItemKeys.keyContent1), detail.titleText.getText().toString());
        assertEquals(product.get(ItemKeys.keyContent2).toString(), text(detail, R.id.msfw_cjxx_dq));
        int n = detail.adapter.getCount();
        assertTrue(n > 1);
        // The minimum text matches the first row's price and the maximum the last row's, so the
        // adapter rows must be ordered from lowest to highest price.
        assertEquals(((Map) detail.adapter.getItem(0)).get(ItemKeys.keyContent2).toString(), detail.minText.getText().toString());
        assertEquals(((Map) detail.adapter.getItem(n - 1)).get(ItemKeys.keyContent2).toString(), detail.maxText.getText().toString());
        String related = detail.name1View.getText().toString();
        // The related product must have a name other than the product shown.
        assertFalse(related.isEmpty() || related.equals(detail.titleText.getText().toString()));
        assertTrue(detail.price1View.getText().toString().endsWith("/500g"));
    }

    @Test
    public void offlinePricesPickerAndDetailEndTheirLoads() throws Exception {
        // One prices screen is loaded while online and kept, so its rows can still open a detail
        // after going offline.
        MsfwCccjDeatilActivity online = prices(picker(), 0);
        TestSupport.offline();
        // New prices and picker screens are built straight from their classes, and each must end
        // its load while offline.
        MsfwCccjDeatilActivity prices = Robolectric.buildActivity(MsfwCccjDeatilActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(prices.pullDownView, prices.loadingLayout);
        MsfwCccjMrccDeatilActivity picker = Robolectric.buildActivity(MsfwCccjMrccDeatilActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(picker.pullDownView, picker.loadingLayout);
        clickRow(online.pullDownView.getListView(), 0);
        MsfwCccjCjxxDeatilActivity detail = follow(online);
        TestSupport.assertOfflineLoadsEnd(detail.pullDownView, detail.loadLayout);
    }
}
