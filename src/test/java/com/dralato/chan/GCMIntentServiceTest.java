/*
 * Drives the app under Robolectric to check push registration, notifications built from push
 * messages, and install-referrer attribution. Each test starts signed out. The helpers replay the
 * broadcasts the system would send and idle the main looper so the receivers run. Services the app
 * starts are only recorded, so the helpers build and run them. WebApiServer records the push
 * registrations and the last parameters sent to each path, and the assertions read those. The
 * referrer tests check that the partner and refcode taken from one referrer reach the later
 * register, device-id and Facebook login requests.
 */
package com.dralato.chan;

import static com.dralato.chan.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dralato.util.AppUtils;
import com.facebook.Session;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.WebApiServer;

/** Push registration and messages (GCM stand-in) and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
    private Application app;

    @Before
    public void signedOut() {
        // Each test gets the current application, and setTestToken(null) keeps a Facebook token
        // set by an earlier test from reaching a login here.
        app = RuntimeEnvironment.getApplication();
        Session.a((Session) null);
        Session.setTestToken(null);
    }

    @Test
    public void startRegistersForPushAndPostsTheIdToTheNotifyEndpoint() throws Exception {
        Start.launch();
        // Launching must log no throwable at all; a failure names the tag and message of the entry
        // that had one.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertNull(item.tag + ": " + item.msg, item.throwable);
        }
        // The launch only queues the registration service, so the id and its post to WebApiServer
        // exist only after this runs.
        runStartedService();
        String regId = GCMRegistrar.g(app);
        assertFalse(regId.isEmpty());
        // Exactly one registration is posted, and it equals the id the registrar now holds.
        assertEquals(1, WebApiServer.pushRegistrations().size());
        assertEquals(regId, WebApiServer.pushRegistrations().get(0));

        // The first started service was already taken off the queue, so null here means a second
        // login screen queues no further registration.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pushMessagePostsANotificationOnceForItsTime() throws Exception {
        // A message of the form "text|url" shows the text under the app name, and tapping it opens
        // the URL with ACTION_VIEW.
        push("Giải đấu mới|http://news.example/t1", "100");
        Notification first = shadowOf(notifications()).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(first).getContentTitle().toString());
        assertEquals("Giải đấu mới", shadowOf(first).getContentText().toString());
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://news.example/t1", opens.getDataString());

        // A message with no "|" opens LoginActivity instead; reading notification 0 again shows
        // the new one replaced the first.
        push("Chào bạn", "200");
        Notification second = shadowOf(notifications()).getNotification(0);
        assertEquals("Chào bạn", shadowOf(second).getContentText().toString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(second.contentIntent).getSavedIntent().getComponent().getClassName());

        // A repeat of time "200" with new text leaves "Chào bạn" in place, so a time already shown
        // posts nothing.
        push("Chào lại", "200");
        assertEquals("Chào bạn", shadowOf(shadowOf(notifications()).getNotification(0)).getContentText().toString());
    }

    @Test
    public void installReferrerGoesWithRegisterFacebookAndDeviceLogin() throws Exception {
        // Worked example: "p42-REF7" is split at the dash, and assertGate later expects gate "p42"
        // and refcode "REF7" in each request.
        installReferrer("p42-REF7");
        assertEquals("p42-REF7", CampaignTrackingReceiver.getLastReferrer());

        LoginActivity login = (LoginActivity) Start.launch();
        Stage.tap(login.findViewById(R.id.iv_register_1));
        type(login, R.id.et_un, "newbie");
        type(login, R.id.et_pw, "secret1");
        type(login, R.id.et_repass, "secret1");
        type(login, R.id.et_email, "n@mail.example");
        Stage.tap(login.findViewById(R.id.btn_register));
        waitForRequest("/users/register");
        assertGate(WebApiServer.lastRequest("/users/register"));

        // The device login needs an ANDROID_ID to send, so one is set before tapping it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Stage.tap(login.findViewById(R.id.iv_login_imei));
        waitForRequest("/deviceid");
        assertGate(WebApiServer.lastRequest("/deviceid"));

        // The Facebook login runs on a fresh login screen with a test token in place.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Session.setTestToken("fb-token-1");
        Stage.tap(login.findViewById(R.id.iv_login_fb));
        waitForRequest("/facebook/fblogin");
        assertGate(WebApiServer.lastRequest("/facebook/fblogin"));
    }

    @Test
    public void referrerEndingInADashStillKeepsThePartner() throws Exception {
        // With nothing after the dash, the partner "p43" is still stored as the "partner"
        // property.
        installReferrer("p43-");
        assertEquals("p43", AppUtils.readProperty(app, "partner"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Runs the service the app last asked the system to start, as the system would. */
    private void runStartedService() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, so its effects are visible as
        // soon as this returns.
        Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
    }

    /** A message as the GCM service delivers it: an ordered RECEIVE broadcast to the app's package. */
    private void push(String message, String time) {
        // The RECEIVE action, package and package category match a GCM delivery so the app's
        // receiver picks it up.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.setPackage(app.getPackageName());
        intent.addCategory(app.getPackageName());
        intent.putExtra("message", message);
        intent.putExtra("time", time);
        app.sendOrderedBroadcast(intent, null);
        // Idling lets the receiver run and start the service before runStartedService reads the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** As Google Play does once the app is installed from a referral link. */
    private void installReferrer(String value) {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
        referrer.setPackage(app.getPackageName());
        referrer.putExtra("referrer", value);
        app.sendBroadcast(referrer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertGate(Map<String, String> sent) {
        // Both attributed requests must carry gate "p42" and extras_data {"refcode":"REF7"}, which
        // come from the referrer "p42-REF7".
        assertEquals("p42", sent.get("gate"));
        assertEquals("{\"refcode\":\"REF7\"}", sent.get("extras_data"));
    }

    private static void waitForRequest(final String path) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return WebApiServer.lastRequest(path) != null;
            }
        });
        // The request has been seen, but the app may still be handling the response, so the test
        // idles before the next step.
        Stage.idle(100);
    }
}
