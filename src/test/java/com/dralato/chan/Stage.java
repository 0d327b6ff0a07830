package com.dralato.chan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.InAppBillingService;
import com.dralato.network.SmartFoxManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Test helper: the stand-in servers on this machine, and waiting on the app's threads. */
final class Stage {
    private Stage() {
    }

    /** Starts the web API stand-in on a free loopback port and the game server stand-in. */
    static void servers() throws Exception {
        SmartFoxManager.getInstance().clearHandlers();
        SmartFoxManager.getInstance().disconnect();
        standin.GameServer.stopAll();
        // Screens left by an earlier test react to their lost connections while no server runs.
        idle(300);
        standin.Accounts.clear();
        standin.WebApiServer.reset();
        System.setProperty("dralato.http.base", standin.WebApiServer.start(0));
        standin.GameServer.start("127.0.0.1", 843);
    }

    /** As Google Play would on a phone: the stand-in billing service answers the billing intent. */
    static void billing() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                new InAppBillingService(RuntimeEnvironment.getApplication()));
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

    /** A finger press and release on the view: touch listeners act on the release, click listeners on the click. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        if (!view.dispatchTouchEvent(down) || !view.dispatchTouchEvent(up)) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the start, as a user: registers the account, logs in on the login screen, returns the server-choice screen. */
    static Activity loginAs(String name) throws Exception {
        final Activity login = Start.launch();
        standin.Accounts.register(name, "secret1");
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        tap(login.findViewById(R.id.iv_login_1));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        return next(login);
    }
}
