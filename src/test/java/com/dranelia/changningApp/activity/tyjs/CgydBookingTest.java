/*
 * Exercises booking from choosing a day through to a confirmed booking, against the stub server
 * that TestSupport starts. The first test scans the TyjsCgydYdrqActivity calendarGrid and taps a
 * cell marked "NO", then tomorrow's cell. It checks that only the second tap starts
 * TyjsCgydYdjsActivity, with DATE, TQ and IDAY extras. The second test logs in through CgydFlow,
 * builds those extras by hand, and drives the session list's filter, check boxes and submit
 * button, checking toasts, counters and the order JSON. It ends with the balance and last record
 * on the card-info screen that the booking starts.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CgydBookingTest {
    /**
     * Returns the current time plus one calendar day; add rolls the month and year, so 31 December
     * gives 1 January of the next year.
     */
    private static Calendar tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        return day;
    }

    /**
     * Formats a date as year年month月day日 with no zero padding; MONTH is zero-based, so one is
     * added. For example, 5 March 2030 (MONTH 2) gives 2030年3月5日, which must equal the DATE extra
     * the date screen sends.
     */
    private static String label(Calendar day) {
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日";
    }

    /**
     * Taps by sending touch events to calendarGrid instead of calling performClick on the cell, so
     * the grid's own touch handling is exercised. getLeft and getTop are relative to the parent
     * grid, so a point 2 px inside the corner lies within the cell, and the up event follows 50 ms
     * after the down.
     */
    private static void tap(TyjsCgydYdrqActivity ydrq, View cell) {
        long t = SystemClock.uptimeMillis();
        float x = cell.getLeft() + 2, y = cell.getTop() + 2;
        ydrq.calendarGrid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ydrq.calendarGrid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarOpensSessionsForBookableDayOnly() {
        TestSupport.startServer();
        TyjsCgydYdrqActivity ydrq = Robolectric.buildActivity(TyjsCgydYdrqActivity.class).setup().get();
        // After the loading layer hides, the main looper clock is advanced 100 ms and the tasks
        // due by then are run, so delayed UI work finishes before the grid is scanned.
        TestSupport.waitFor(() -> ydrq.loadLayout.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View closed = null, next = null;
        Calendar day = tomorrow();
        // Each cell's tag is a Date. The cell matching tomorrow's year and day of year becomes
        // next, and any other cell described "NO" becomes closed, with the last such cell winning.
        // Both must be found, or tap throws a NullPointerException.
        for (int i = 0; i < ydrq.calendarGrid.getChildCount(); i++) {
            View cell = ydrq.calendarGrid.getChildAt(i);
            Calendar c = Calendar.getInstance();
            c.setTime((Date) cell.getTag());
            if (c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && c.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                next = cell;
            } else if (cell.getContentDescription().equals("NO")) {
                closed = cell;
            }
        }
        // Tapping a closed cell must start nothing. getNextStartedActivity also consumes the
        // intent, so the next read sees only what the bookable tap started.
        tap(ydrq, closed);
        assertNull(shadowOf(ydrq).getNextStartedActivity());
        tap(ydrq, next);
        Intent intent = shadowOf(ydrq).getNextStartedActivity();
        assertEquals(TyjsCgydYdjsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(label(day), intent.getStringExtra("DATE"));
        // TQ carries a drawable id as a string, and IDAY carries the day of week, with Calendar
        // counting Sunday as 1.
        assertEquals(String.valueOf(R.drawable.tq_1), intent.getStringExtra("TQ"));
        assertEquals(day.get(Calendar.DAY_OF_WEEK), intent.getIntExtra("IDAY", 0));
    }

    /**
     * Inflates a new row view each time and clicks its check box, so the checks that follow rely
     * on the listener updating state the activity shares, such as the static count and price text
     * views.
     */
    private static void tick(TyjsCgydYdjsActivity ydjs, int row) {
        ((CheckBox) ydjs.adapter.getView(row, null, null).findViewById(R.id.chk_yd)).performClick();
    }

    @Test
    public void sessionsFilterByCourtCountTicksAndBookOne() {
        TyjsCgydYhxxActivity yhxx = CgydFlow.cardInfo("10001", "123456");
        // Strips the 元 suffix from the shown balance to keep a number to compare against after the
        // booking is charged.
        int cash = Integer.parseInt(((TextView) yhxx.findViewById(R.id.cnwqc_cgyd_yhxx_txt_ye)).getText().toString().replace("元", ""));
        Intent intent = new Intent(yhxx, TyjsCgydYdjsActivity.class).putExtra("DATE", label(tomorrow()))
                .putExtra("TQ", String.valueOf(R.drawable.tq_1)).putExtra("IDAY", tomorrow().get(Calendar.DAY_OF_WEEK));
        TyjsCgydYdjsActivity ydjs = CgydFlow.open(intent);
        TestSupport.waitFor(() -> ydjs.loadingLayout.getVisibility() == View.GONE);
        // Before any filter, three sessions are listed and the third is on screen "1". Submitting
        // with nothing ticked only gives the please-select toast.
        assertEquals(3, ydjs.filteredList.size());
        assertEquals("1", ((Map) ydjs.filteredList.get(2)).get("B_Screen"));
        ydjs.findViewById(R.id.cgyd_btn_submit).performClick();
        assertEquals("请选择要预订的场次", ShadowToast.getTextOfLatestToast());

        // Pressing the second filter button refilters the list so that row 0 is a screen "2"
        // session.
        ydjs.findViewById(R.id.cgyd_txt_btn_2).performClick();
        assertEquals("2", ((Map) ydjs.filteredList.get(0)).get("B_Screen"));
        tick(ydjs, 0);
        tick(ydjs, 1);
        // With two rows ticked, count2Text and totalCountText both read 2, and submitting gives a
        // toast refusing a multi-session booking.
        assertEquals("2", TyjsCgydYdjsActivity.count2Text.getText().toString());
        assertEquals("2", TyjsCgydYdjsActivity.totalCountText.getText().toString());
        ydjs.findViewById(R.id.cgyd_btn_submit).performClick();
        assertEquals("暂不支持多场次预订", ShadowToast.getTextOfLatestToast());
        // Ticking row 1 again unticks it. The total drops to 1, the total price equals row 0's
        // keyContent2, and count1Text stays 0 because the ticked session is on screen 2.
        tick(ydjs, 1);
        String price = ((Map) ydjs.filteredList.get(0)).get(ItemKeys.keyContent2).toString();
        assertEquals("1", TyjsCgydYdjsActivity.totalCountText.getText().toString());
        assertEquals(price, TyjsCgydYdjsActivity.totalPriceText.getText().toString());
        assertEquals("0", TyjsCgydYdjsActivity.count1Text.getText().toString());
        // The order JSON opens with the logged-in card number as B_UserNo, so it depends on the
        // login done through CgydFlow.
        assertTrue(ydjs.buildOrderJson().startsWith("{\"B_UserNo\":\"10001\","));

        // Submitting one session finishes the activity with a success toast and starts card info.
        // The new balance must be the old one minus the price, e.g. 100元 and a price of 40 give
        // 60元. The last record row must name court 2 with its third text hidden.
        ydjs.findViewById(R.id.cgyd_btn_submit).performClick();
        TestSupport.waitFor(() -> ydjs.isFinishing());
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
        TyjsCgydYhxxActivity after = CgydFlow.openCardInfo(shadowOf(ydjs).getNextStartedActivity());
        assertEquals((cash - Integer.parseInt(price)) + "元",
                ((TextView) after.findViewById(R.id.cnwqc_cgyd_yhxx_txt_ye)).getText().toString());
        View row = after.listAdapter.getView(after.listAdapter.getCount() - 1, null, null);
        assertTrue(((TextView) row.findViewById(R.id.list_txt_2)).getText().toString().startsWith("场次:2号场地"));
        assertEquals(View.GONE, row.findViewById(R.id.list_txt_3).getVisibility());
    }
}
