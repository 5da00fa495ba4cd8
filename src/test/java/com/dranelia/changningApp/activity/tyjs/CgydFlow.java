package com.dranelia.changningApp.activity.tyjs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.TestSupport;

import org.robolectric.Robolectric;

/** Drives the booking screens as the host does: starts the login screen, logs in, opens the screens the app starts. */
final class CgydFlow {
    /**
     * Starts the server on every call. The login button is expected to be disabled while the
     * request runs, so waiting for it to come back marks the end of the attempt, whether it
     * succeeded or failed.
     */
    static TyjsCgydActivity submitLogin(String no, String pass, boolean remember) {
        TestSupport.startServer();
        TyjsCgydActivity login = Robolectric.buildActivity(TyjsCgydActivity.class).setup().get();
        login.accountInput.setText(no);
        login.passwordInput.setText(pass);
        login.rememberCheckBox.setChecked(remember);
        login.loginButton.performClick();
        TestSupport.waitFor(() -> login.loginButton.isEnabled());
        return login;
    }

    /** Logs in and opens the card-info screen that the login screen starts, once its load is done. */
    static TyjsCgydYhxxActivity cardInfo(String no, String pass) {
        return openCardInfo(shadowOf(submitLogin(no, pass, false)).getNextStartedActivity());
    }

    /**
     * Waits for both canLoad and a hidden spinner, so the caller sees the finished first load.
     */
    static TyjsCgydYhxxActivity openCardInfo(Intent intent) {
        TyjsCgydYhxxActivity yhxx = open(intent);
        TestSupport.waitFor(() -> yhxx.canLoad && yhxx.loadLayout.getVisibility() == View.GONE);
        return yhxx;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null when nothing was started. The intent is consumed either way.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
