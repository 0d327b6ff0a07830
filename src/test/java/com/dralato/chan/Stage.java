package com.dralato.chan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Test helper: the stand-in servers on this machine, and waiting on the app's threads. */
final class Stage {
    private Stage() {
    }

    /** Starts the web API stand-in on a free loopback port and the game server stand-in. */
    static void servers() throws Exception {
        standin.Accounts.clear();
        standin.GameServer.stopAll();
        standin.WebApiServer.reset();
        System.setProperty("dralato.http.base", standin.WebApiServer.start(0));
        standin.GameServer.start("127.0.0.1", 843);
    }

    /** Runs the main looper for about the given time, letting background tasks finish. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
