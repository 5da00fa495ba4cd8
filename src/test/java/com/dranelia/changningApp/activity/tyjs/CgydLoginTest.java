/*
 * Checks the login screen's refusals and its success path. The first test starts no stub server:
 * an empty card number, an empty password and no active network are each refused by toast, the
 * button stays enabled, and nothing is started. The second submits through CgydFlow, which waits
 * for the button to be re-enabled. On a wrong password it expects the server's message and nothing
 * started; on success it expects the started card-info screen, a stored user row, and a new login
 * screen that restores the remembered card.
 */
package com.dranelia.changningApp.activity.tyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.dranelia.changningApp.data.TableStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CgydLoginTest {
    @Test
    public void emptyFieldsAndNoNetworkAreRefused() {
        TyjsCgydActivity login = Robolectric.buildActivity(TyjsCgydActivity.class).setup().get();
        login.loginButton.performClick();
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        login.accountInput.setText("10001");
        login.loginButton.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login.passwordInput.setText("123456");
        // Clearing the active network info makes the connectivity check fail even though both
        // fields are filled.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        login.loginButton.performClick();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(login.loginButton.isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndRightOneStoresUserAndRemembersCard() {
        TyjsCgydActivity login = CgydFlow.submitLogin("10001", "999999", true);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CgydFlow.started(login));

        login = CgydFlow.submitLogin("10001", "123456", true);
        assertEquals(TyjsCgydYhxxActivity.class.getName(), CgydFlow.started(login));
        assertTrue(login.isFinishing());
        // After a successful login, the first row of TableStore's user table holds the logged-in
        // user's name.
        Cursor row = TableStore.queryAll(login, "user");
        assertTrue(row.moveToFirst());
        assertEquals("张三", row.getString(row.getColumnIndex("B_Name")));

        // A newly built login screen reads the remembered state, so the check box is ticked and
        // card 10001 is filled in.
        TyjsCgydActivity again = Robolectric.buildActivity(TyjsCgydActivity.class).setup().get();
        assertTrue(again.rememberCheckBox.isChecked());
        assertEquals("10001", again.accountInput.getText().toString());
    }
}
