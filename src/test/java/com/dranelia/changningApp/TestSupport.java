package com.dranelia.changningApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranelia.changningApp.stub.StandInServer;
import com.dranelia.changningApp.view.PullDownView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in servers and waits for work that worker threads hand back to the main thread. */
public final class TestSupport {
    public static void startServer() {
        StandInServer.start();
    }

    /** Takes the device off the network, as ApiClient.isNetworkAvailable sees it. */
    public static void offline() {
        // A null active network reads as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Offline, a screen's first load and a tap on its 更多 footer end at once: no loading view, the footer at rest. */
    public static void assertOfflineLoadsEnd(PullDownView list, View loading) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
        // The footer is PullDownView's last child.
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back at 更多 means idle() ran and the load-more ended.
        assertEquals("更多", footer.getText().toString());
    }

    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s of wall time. Each round idles the main looper, because posted work
        // runs only when it is idled.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                // Lets worker threads make progress between checks.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
