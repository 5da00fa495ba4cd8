/*
 * Tests QzjyActivity, whose single adapter shows either the gwxx tab (the default, five rows) or
 * the jyzc tab (three rows). Cells are rendered through adapter.getView with no recycled view, and
 * the first two tests read them right after setup without waiting. Searching and the "more" footer
 * each show a loading state and then keep five rows. Row clicks open a detail class chosen by the
 * current tab, and every back button starts its parent screen.
 */
package com.dranelia.changningApp.activity.qzjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.data.ItemKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QzjyActivityTest {
    private QzjyActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(QzjyActivity.class).setup().get();
    }

    private TextView cell(int position, int id) {
        // Each call renders a new row, so a check reads only the adapter's data for that position.
        return activity.adapter.getView(position, null, activity.pullDownView.getListView()).findViewById(id);
    }

    private String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensOnPositionsShowingValuesNotId() {
        assertEquals(5, activity.adapter.getCount());
        // Gwxx rows hide their title cell and put the labelled values in the other cells, with the
        // date range joined by "——".
        assertEquals(View.GONE, cell(0, R.id.qzjy_main_list_txt_tit).getVisibility());
        assertEquals("面试单位:上海财安金融服务股份有限公司", cell(0, R.id.qzjy_main_list_txt_1).getText().toString());
        assertEquals("面试岗位:浦发银行高级大堂经理助理", cell(0, R.id.qzjy_main_list_txt_2).getText().toString());
        assertEquals("有效日期:2013/10/21——2013/10/28", cell(0, R.id.qzjy_main_list_txt_3).getText().toString());
    }

    @Test
    public void policyTabShowsThreePoliciesAndSlides() {
        activity.findViewById(R.id.qzjy_txt_btn_jyzc).performClick();
        // Switching tabs sets the indicator text and starts an animation on it; switching back
        // restores the five gwxx rows.
        assertEquals("就业政策", activity.tabIndicator.getText().toString());
        assertNotNull(activity.tabIndicator.getAnimation());
        assertEquals(3, activity.adapter.getCount());
        assertEquals("办理劳动能力认定", cell(1, R.id.qzjy_main_list_txt_tit).getText().toString());
        assertEquals("发布日期:2013-10-8", cell(1, R.id.qzjy_main_list_txt_1).getText().toString());
        activity.findViewById(R.id.qzjy_txt_btn_gwxx).performClick();
        assertEquals(5, activity.adapter.getCount());
    }

    @Test
    public void searchAndMoreShowLoadingAndKeepRows() {
        // Waiting for the first load to end first ensures the VISIBLE state checked below comes
        // from the search.
        TestSupport.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
        EditText search = activity.findViewById(R.id.qzjy_auto_search);
        shadowOf(activity).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        TestSupport.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
        // The "more" footer is the last child of pullDownView. A click shows "正在加载..." until the
        // load ends and the text returns to "更多".
        TextView more = (TextView) activity.pullDownView.getChildAt(activity.pullDownView.getChildCount() - 1);
        more.performClick();
        assertEquals("正在加载...", more.getText().toString());
        TestSupport.waitFor(() -> more.getText().toString().equals("更多"));
        assertEquals(5, activity.adapter.getCount());
    }

    @Test
    public void rowsOpenDetailsByTabAndBackButtonsReturn() {
        activity.pullDownView.getListView().performItemClick(null, 0, 0);
        Intent gwxx = shadowOf(activity).getNextStartedActivity();
        assertEquals(QzjyGwxxDetailActivity.class.getName(), gwxx.getComponent().getClassName());
        activity.findViewById(R.id.qzjy_txt_btn_jyzc).performClick();
        // On the jyzc tab the third row (position 2) passes keyId "1", so the id comes from the
        // row's data, not from its position.
        activity.pullDownView.getListView().performItemClick(null, 2, 2);
        Intent jyzc = shadowOf(activity).getNextStartedActivity();
        assertEquals(QzjyJyzcDetailActivity.class.getName(), jyzc.getComponent().getClassName());
        assertEquals("1", jyzc.getStringExtra(ItemKeys.keyId));

        // Detail screens are built from the captured intents; each back button must start
        // QzjyActivity, and the gwxx detail must also finish.
        Activity detail = Robolectric.buildActivity(QzjyGwxxDetailActivity.class, gwxx).setup().get();
        detail.findViewById(R.id.qzjy_detail_gwxx_btn_back).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(QzjyActivity.class.getName(), next(detail));
        detail = Robolectric.buildActivity(QzjyJyzcDetailActivity.class, jyzc).setup().get();
        detail.findViewById(R.id.qzjy_detail_jyzc_btn_back).performClick();
        assertEquals(QzjyActivity.class.getName(), next(detail));

        // The main back button finishes this screen and starts MainActivity.
        activity.findViewById(R.id.qzjy_btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void offlineLoadsEndAtOnce() {
        // Going offline before the activity is built means its first load must still end, with
        // both pull view and loading layout settled.
        TestSupport.offline();
        QzjyActivity offline = Robolectric.buildActivity(QzjyActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(offline.pullDownView, offline.loadingLayout);
    }
}
