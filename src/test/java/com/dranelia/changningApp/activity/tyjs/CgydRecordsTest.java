/*
 * Covers the records screen reached from card info, the back paths of the booking screens, and
 * loading while offline. records clicks the records button, opens the started intent, and waits
 * for canLoad and a hidden loading layer. shown joins a row's visible texts with '|' so a whole
 * rendered row can be compared as one string.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CgydRecordsTest {
    private static TyjsCgydXfjlActivity records(TyjsCgydYhxxActivity yhxx) {
        yhxx.findViewById(R.id.imgBtn_xfmx).performClick();
        TyjsCgydXfjlActivity xfjl = CgydFlow.open(shadowOf(yhxx).getNextStartedActivity());
        TestSupport.waitFor(() -> xfjl.canLoad && xfjl.loadingLayout.getVisibility() == View.GONE);
        return xfjl;
    }

    /**
     * Only VISIBLE fields count, so a hidden field drops out instead of adding an empty segment; a
     * top-up row has no court text and yields three segments.
     */
    private static String shown(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.list_txt_1, R.id.list_txt_2, R.id.list_txt_3, R.id.list_txt_4, R.id.list_txt_5, R.id.list_txt_6}) {
            TextView t = (TextView) row.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) {
                s.append(t.getText()).append('|');
            }
        }
        return s.toString();
    }

    @Test
    public void recordsListTopUpsChargesAndRefunds() {
        // Card 10002 has three records: a top-up, a charge shown as negative with its court and
        // time, and a refund of the same amount shown as positive.
        TyjsCgydXfjlActivity xfjl = records(CgydFlow.cardInfo("10002", "654321"));
        assertEquals(3, xfjl.adapter.getCount());
        assertEquals("日期:2014-3-1|50.00|充值成功|", shown(xfjl.adapter.getView(0, null, null)));
        assertEquals("日期:2014-3-8|场次:2号场地  时间:19:00-20:00|-40.00|交易完成|", shown(xfjl.adapter.getView(1, null, null)));
        assertEquals("日期:2014-3-9|场次:2号场地  时间:19:00-20:00|40.00|退款成功|", shown(xfjl.adapter.getView(2, null, null)));
    }

    /**
     * Sends only a BACK key-down, so the checks that follow rely on the activity acting on the
     * down event.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backButtonsAndBackKeyLeaveEachScreen() {
        TyjsCgydYhxxActivity yhxx = CgydFlow.cardInfo("10001", "123456");
        TyjsCgydXfjlActivity xfjl = records(yhxx);
        // On the records screen, both the back button and the back key start card info again, and
        // the key also finishes the screen.
        xfjl.findViewById(R.id.btn_back).performClick();
        assertEquals(TyjsCgydYhxxActivity.class.getName(), CgydFlow.started(xfjl));
        xfjl = records(yhxx);
        back(xfjl);
        assertTrue(xfjl.isFinishing());
        assertEquals(TyjsCgydYhxxActivity.class.getName(), CgydFlow.started(xfjl));

        // The date screen is built directly without a login, and it too returns to card info on
        // either back path.
        TyjsCgydYdrqActivity ydrq = Robolectric.buildActivity(TyjsCgydYdrqActivity.class).setup().get();
        TestSupport.waitFor(() -> ydrq.loadLayout.getVisibility() == View.GONE);
        ydrq.backButton.performClick();
        assertEquals(TyjsCgydYhxxActivity.class.getName(), CgydFlow.started(ydrq));
        TyjsCgydYdrqActivity ydrq2 = Robolectric.buildActivity(TyjsCgydYdrqActivity.class).setup().get();
        back(ydrq2);
        assertTrue(ydrq2.isFinishing());
        assertEquals(TyjsCgydYhxxActivity.class.getName(), CgydFlow.started(ydrq2));

        // The session screen gets only DATE and TQ, with no IDAY, and its back button just
        // finishes it.
        Intent day = new Intent().putExtra("DATE", "2030年1月2日").putExtra("TQ", String.valueOf(R.drawable.tq_nothing));
        TyjsCgydYdjsActivity ydjs = Robolectric.buildActivity(TyjsCgydYdjsActivity.class, day).setup().get();
        ydjs.findViewById(R.id.btn_back).performClick();
        assertTrue(ydjs.isFinishing());

        // Card info is opened with an intent built on a live date screen; after back on card info,
        // both screens report finishing.
        TyjsCgydYdrqActivity open = Robolectric.buildActivity(TyjsCgydYdrqActivity.class).setup().get();
        TyjsCgydYhxxActivity again = CgydFlow.openCardInfo(new Intent(open, TyjsCgydYhxxActivity.class));
        back(again);
        assertTrue(again.isFinishing());
        assertTrue(open.isFinishing());
    }

    @Test
    public void offlineCardAndRecordsEndTheirLoads() {
        // The network is switched off before the screens are built, so their first loads fail; the
        // shared assertion checks that the pull-down view and loading layer end their load.
        TestSupport.offline();
        TyjsCgydYhxxActivity yhxx = Robolectric.buildActivity(TyjsCgydYhxxActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(yhxx.pullDownView, yhxx.loadLayout);
        TyjsCgydXfjlActivity xfjl = Robolectric.buildActivity(TyjsCgydXfjlActivity.class).setup().get();
        TestSupport.assertOfflineLoadsEnd(xfjl.pullDownView, xfjl.loadingLayout);
    }
}
