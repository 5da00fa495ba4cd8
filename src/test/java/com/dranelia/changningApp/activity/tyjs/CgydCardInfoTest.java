/*
 * Checks the card-info screen reached by logging in through CgydFlow: the card fields it shows,
 * what its refresh does with a bad password, and where its buttons lead. Each test logs in afresh,
 * so each depends on the stub server knowing cards 10001 and 10002 with their passwords.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CgydCardInfoTest {
    private static String text(TyjsCgydYhxxActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cardInfoShowsDecryptedCardAndRefreshRechecksLogin() {
        // Card 10002 shows its number, expiry and a 10元 balance, with labels padded by spaces as
        // on screen, and an empty record list.
        TyjsCgydYhxxActivity yhxx = CgydFlow.cardInfo("10002", "654321");
        assertEquals("卡        号：10002", text(yhxx, R.id.cnwqc_cgyd_yhxx_txt_kh));
        assertEquals("有  效  期：2030年2月28日", text(yhxx, R.id.cnwqc_cgyd_yhxx_txt_yxq));
        assertEquals("10元", text(yhxx, R.id.cnwqc_cgyd_yhxx_txt_ye));
        assertFalse(yhxx.isFinishing());
        assertEquals(0, yhxx.listAdapter.getCount());

        // Setting the password field directly to a wrong value makes the next refresh fail its
        // login recheck. The screen shows the reload-error toast, finishes, and starts the login
        // screen.
        yhxx.password = "000000";
        yhxx.onRefresh();
        TestSupport.waitFor(() -> yhxx.isFinishing());
        assertEquals("数据加载异常，请从新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(TyjsCgydActivity.class.getName(), CgydFlow.started(yhxx));
    }

    @Test
    public void bookAndRecordsButtonsOpenTheirScreens() {
        TyjsCgydYhxxActivity yhxx = CgydFlow.cardInfo("10001", "123456");
        // The book button starts the date screen and finishes this one, so a fresh login opens a
        // new card-info screen before the records button is tried.
        yhxx.findViewById(R.id.imgBtn_wyyd).performClick();
        assertEquals(TyjsCgydYdrqActivity.class.getName(), CgydFlow.started(yhxx));
        assertTrue(yhxx.isFinishing());
        yhxx = CgydFlow.cardInfo("10001", "123456");
        yhxx.findViewById(R.id.imgBtn_xfmx).performClick();
        assertEquals(TyjsCgydXfjlActivity.class.getName(), CgydFlow.started(yhxx));
    }

    @Test
    public void unsubscribeDialogDialsTheNumberOrIsCancelled() {
        TyjsCgydYhxxActivity yhxx = CgydFlow.cardInfo("10001", "123456");
        // The unsubscribe button shows a dialog quoting a phone number. The negative button only
        // closes it, while the positive button starts ACTION_DIAL with that number as a tel: URI,
        // which opens the dialer without placing the call.
        yhxx.findViewById(R.id.imgBtn_wytd).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("021-55550123"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertNull(shadowOf(yhxx).getNextStartedActivity());

        yhxx.findViewById(R.id.imgBtn_wytd).performClick();
        AlertDialog call = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !call.isShowing());
        Intent dial = shadowOf(yhxx).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-55550123", dial.getDataString());
    }
}
