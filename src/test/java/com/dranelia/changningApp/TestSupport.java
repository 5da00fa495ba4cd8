package com.dranelia.changningApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dranelia.changningApp.stub.StandInServer;

import java.util.function.BooleanSupplier;

/** Starts the stand-in servers and waits for work that worker threads hand back to the main thread. */
public final class TestSupport {
    public static void startServer() {
        StandInServer.start();
    }

    public static void waitFor(BooleanSupplier condition) {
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
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
