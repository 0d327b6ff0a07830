/*
 * Tests the login screen with Robolectric against the WebApiServer and its Accounts registry. It
 * covers launching, name and password login, the register form, device-id and Facebook login,
 * config loading, the version check, the offline dialog and the mail, call and back buttons.
 * Server answers arrive off the main thread, so most tests tap a view and then poll with
 * Stage.until until a notice appears, the loading overlay goes, or a next activity is started.
 * restart() clears the app's settings to act like a new process. The cached config timestamp is
 * cleared around each test so that every start loads the config again.
 */
package com.dralato.chan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dralato.util.AppUtils;
import com.dralato.util.MyApp;
import com.dralato.util.PrefsCache;
import com.facebook.Session;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.Accounts;
import standin.WebApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The SharedPreferences file in which the login screen keeps the user name, the password hash
     * and type_login.
     */
    private static final String PREFS = "user_info_chanhd";

    /** Each test starts signed out of Facebook and loads the config from the server it starts. */
    @Before
    public void freshStart() {
        Session.a((Session) null);
        // With no test token, a Facebook login finds no token unless the test sets one.
        Session.setTestToken(null);
        PrefsCache.clearTimestamp(RuntimeEnvironment.getApplication(), "cache_config_game");
    }

    @After
    public void serverAnswers() {
        // Puts the response delay back to 0 so that the 30-second delay of the timeout test cannot
        // slow later tests.
        WebApiServer.setResponseDelay(0);
        PrefsCache.clearTimestamp(RuntimeEnvironment.getApplication(), "cache_config_game");
    }

    @Test
    public void launcherOpensLoginPanel() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_login).getVisibility());
        assertTrue(activity.findViewById(R.id.et_username).isShown());
    }

    @Test
    public void loginOpensServerChoice() throws Exception {
        Activity next = Stage.loginAs("tester");
        assertTrue(next instanceof ChoiceServerActivity);
        Accounts.Account account = Accounts.byName("tester");
        MyApp app = (MyApp) next.getApplicationContext();
        // The app keeps the account's numeric uid as a string.
        assertEquals(String.valueOf(account.uid), app.uid);
        assertEquals(account.sid, app.sid);
        SharedPreferences prefs = next.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertEquals("tester", prefs.getString("username", null));
        // The password is stored as its md5 hash. type_login is 1 after a name and password login,
        // 3 after a device login and 2 after a Facebook login, as the later tests check.
        assertEquals(AppUtils.md5("secret1"), prefs.getString("password", null));
        assertEquals(1, prefs.getInt("type_login", -1));
        // After login the app fetches the avatar at "/<uid>.ava"; the test waits until the server
        // has seen that request.
        final String avatar = "/" + account.uid + ".ava";
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return WebApiServer.lastRequest(avatar) != null;
            }
        });
    }

    @Test
    public void wrongPasswordOrEmptyNameShowsTheServersMessage() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Accounts.register("tester", "secret1");
        type(login, R.id.et_username, "tester");
        type(login, R.id.et_password, "wrong1");
        Stage.tap(login.findViewById(R.id.iv_login_1));
        // The notice carries the server's own message, and the inputs are enabled again so the
        // user can retry.
        assertEquals("Tên đăng nhập hoặc mật khẩu không đúng", waitForNotice(login));
        assertTrue(login.findViewById(R.id.et_username).isEnabled());
        assertTrue(login.findViewById(R.id.iv_login_1).isEnabled());

        tapOk(login);
        type(login, R.id.et_username, "");
        Stage.tap(login.findViewById(R.id.iv_login_1));
        assertEquals("Tên đăng nhập không được để trống", waitForNotice(login));
        // Neither failed login starts another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void noAnswerIn20SecondsShowsNetworkErrorAndEnablesInputs() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Accounts.register("tester", "secret1");
        // A 30-second delay outlasts the 20-second login timeout, so no answer arrives in time.
        WebApiServer.setResponseDelay(30000);
        type(login, R.id.et_username, "tester");
        type(login, R.id.et_password, "secret1");
        Stage.tap(login.findViewById(R.id.iv_login_1));
        // The inputs are disabled while the request is pending.
        assertFalse(login.findViewById(R.id.et_username).isEnabled());

        // Advancing the Robolectric clock by 20 seconds and then idling the main looper runs the
        // timeout callback, which shows the network error notice, enables the inputs and hides the
        // progress bar.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng, vui lo\u0300ng th\u01b0\u0309 la\u0323i!!!", notice(login));
        assertTrue(login.findViewById(R.id.et_username).isEnabled());
        assertTrue(login.findViewById(R.id.et_password).isEnabled());
        assertFalse(login.findViewById(R.id.pb_loading).isShown());
    }

    @Test
    public void newerServerVersionShowsUpdateNoticeWhoseOkOpensTheStore() throws Exception {
        Stage.servers();
        // The server reports version 2, which the app treats as newer than its own, as the update
        // notice shows.
        WebApiServer.setVersion(2);
        LoginActivity login = start();
        assertEquals("Phi\u00ean ba\u0309n cu\u0309a ba\u0323n \u0111a\u0303 cu\u0303, Vui lo\u0300ng c\u00e2\u0323p nh\u00e2\u0323t ba\u0309n m\u01a1\u0301i!!!",
                waitForNotice(login));
        assertFalse(loadingShown(login));

        tapOk(login);
        // OK on the update notice starts a VIEW intent for the app's store page and sets
        // payment.android in the preferences.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dralato.chan", store.getDataString());
        assertTrue(login.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("payment.android", false));
    }

    @Test
    public void configThatCannotLoadIsToldAndTheOverlayGoes() throws Exception {
        Stage.servers();
        // With the server stopped the config cannot load, so the notice appears and the login
        // button stays usable.
        WebApiServer.stop();
        Tracker tracker = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).newTracker(R.xml.app_tracker);
        // Counting the tracker's hits beforehand shows that exactly one hit is added, and that its
        // event action (the "&ea" key) names the config failure.
        int hits = tracker.getHits().size();
        LoginActivity login = start();
        assertEquals("Lỗi kết nối server!!!", waitForNotice(login));
        assertFalse(loadingShown(login));
        assertTrue(login.findViewById(R.id.iv_login_1).isEnabled());
        List<Map<String, String>> after = tracker.getHits();
        assertEquals(hits + 1, after.size());
        assertEquals("Load config error", after.get(after.size() - 1).get("&ea"));
    }

    @Test
    public void savedPasswordAndRememberAreRestoredOnTheNextStart() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Accounts.register("tester", "secret1");
        ((CheckBox) login.findViewById(R.id.cb_savepass)).setChecked(false);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(false);
        loginAndWait(login, "tester", "secret1");

        // With both boxes unchecked, the next start keeps only the user name, and no automatic
        // login takes place.
        login = restart();
        assertEquals("tester", text(login, R.id.et_username));
        assertEquals("", text(login, R.id.et_password));
        assertFalse(((CheckBox) login.findViewById(R.id.cb_savepass)).isChecked());
        assertFalse(((CheckBox) login.findViewById(R.id.cb_remember)).isChecked());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.cb_savepass)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        loginAndWait(login, "tester", "secret1");

        // With both boxes checked, the password is restored and the start logs in by itself
        // straight to the server choice.
        login = restart();
        assertEquals("tester", text(login, R.id.et_username));
        assertEquals("secret1", text(login, R.id.et_password));
        assertTrue(((CheckBox) login.findViewById(R.id.cb_savepass)).isChecked());
        assertTrue(((CheckBox) login.findViewById(R.id.cb_remember)).isChecked());
        assertOpensServerChoice(login);
    }

    @Test
    public void registerFormValidatesRegistersAndCloses() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Stage.tap(login.findViewById(R.id.iv_register_1));
        assertEquals(View.GONE, login.findViewById(R.id.panel_login).getVisibility());
        assertTrue(login.findViewById(R.id.panel_register).isShown());
        Stage.tap(login.findViewById(R.id.btn_close));
        assertFalse(login.findViewById(R.id.panel_register).isShown());
        assertTrue(login.findViewById(R.id.panel_login).isShown());

        Stage.tap(login.findViewById(R.id.iv_register_1));
        // Each call retypes all four fields, and the checks run in this order: empty name, name
        // length 4 to 30 ("abc" has 3 characters), password length ("12345" is too short), name
        // equal to password, confirmation mismatch, empty email.
        assertEquals("Tên đăng nhập không được để trống", submitRegister(login, "", "", "", ""));
        assertEquals("Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự", submitRegister(login, "abc", "", "", ""));
        assertEquals("Mật khẩu phải dài hơn 6 kí tự", submitRegister(login, "newbie", "12345", "", ""));
        assertEquals("Tên đăng nhập không đc trùng với mật khẩu", submitRegister(login, "newbie", "newbie", "", ""));
        assertEquals("Xác nhận mật khẩu chưa chính xác", submitRegister(login, "newbie", "secret1", "secret2", ""));
        assertEquals("Bạn phải nhập email", submitRegister(login, "newbie", "secret1", "secret1", ""));
        // None of the invalid forms reaches the server.
        assertNull(WebApiServer.lastRequest("/users/register"));

        tapOk(login);
        Accounts.register("taken", "secret1");
        submitRegister(login, "taken", "secret1", "secret1", "t@mail.example");
        // A taken name gets the server's message, and the register button is enabled again.
        assertEquals("Tên đăng nhập đã tồn tại", waitForNotice(login));
        assertTrue(login.findViewById(R.id.btn_register).isEnabled());

        tapOk(login);
        submitRegister(login, "newbie", "secret1", "secret1", "n@mail.example");
        assertEquals("Đăng kí thành công, bạn có thể đăng nhập", waitForNotice(login));
        assertEquals("secret1", Accounts.byName("newbie").password);
        // The register request carries gate "06", the same value the device login sends.
        assertEquals("06", WebApiServer.lastRequest("/users/register").get("gate"));
        assertFalse(login.findViewById(R.id.panel_register).isShown());
        assertTrue(login.findViewById(R.id.panel_login).isShown());
        // On success the form closes, the login fields are filled from it, and the register name
        // field is cleared.
        assertEquals("newbie", text(login, R.id.et_username));
        assertEquals("secret1", text(login, R.id.et_password));
        assertEquals("", text(login, R.id.et_un));
    }

    @Test
    public void playWithDeviceIdOpensServerChoice() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        // With no ANDROID_ID set, the app shows a toast and stays on the login screen.
        Stage.tap(login.findViewById(R.id.iv_login_imei));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Không đọc được mã thiết bị", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Stage.tap(login.findViewById(R.id.iv_login_imei));
        assertOpensServerChoice(login);
        Map<String, String> sent = WebApiServer.lastRequest("/deviceid");
        assertEquals("a1b2c3d4", sent.get("device_id"));
        assertEquals("06", sent.get("gate"));
        // The device login sends no extras_data.
        assertNull(sent.get("extras_data"));
        MyApp app = (MyApp) login.getApplicationContext();
        assertEquals(Accounts.byDevice("a1b2c3d4").sid, app.sid);
        assertEquals(1, app.getSettings().meta.loginType);
        assertEquals(3, login.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("type_login", -1));

        // A second start logs in with the same device id and reuses its account, so there is still
        // only one account.
        assertOpensServerChoice(restart());
        assertEquals(1, Accounts.all().size());
    }

    @Test
    public void facebookLogsInOnlyWithAToken() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Stage.tap(login.findViewById(R.id.iv_login_fb));
        // Without a token nothing happens: after 300 ms no request has been sent, no screen has
        // started and the inputs are usable.
        Stage.idle(300);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(WebApiServer.lastRequest("/facebook/fblogin"));
        assertFalse(loadingShown(login));
        assertTrue(login.findViewById(R.id.iv_login_1).isEnabled());

        Session.setTestToken("fb-token-1");
        Stage.tap(login.findViewById(R.id.iv_login_fb));
        assertOpensServerChoice(login);
        assertEquals("fb-token-1", WebApiServer.lastRequest("/facebook/fblogin").get("token"));
        MyApp app = (MyApp) login.getApplicationContext();
        Accounts.Account account = Accounts.bySid(app.sid);
        assertEquals(String.valueOf(account.uid), app.uid);
        SharedPreferences prefs = login.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertEquals(account.name, prefs.getString("username", null));
        assertEquals(2, prefs.getInt("type_login", -1));

        Session.a((Session) null);
        // With the token still set, the next start logs in again to the same sid.
        assertOpensServerChoice(restart());
        assertEquals(account.sid, app.sid);

        Session.a((Session) null);
        Session.setTestToken(null);
        // With no token, the next start stays on the login screen with no overlay.
        login = restart();
        assertFalse(loadingShown(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mailCallAndBackOpenTheirIntents() throws Exception {
        LoginActivity login = (LoginActivity) Start.launch();
        Stage.tap(login.findViewById(R.id.iv_send_mail));
        Intent mail = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Stage.tap(login.findViewById(R.id.iv_callsupport));
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0900000000", dial.getDataString());

        // Back starts the home screen instead of finishing the activity.
        login.onBackPressed();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutInternetTheDialogsButtonClosesTheApp() throws Exception {
        Stage.servers();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the app shows its dialog and never
        // requests the config.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(WebApiServer.lastRequest("/app/getinfo/111"));
        // The dialog's negative button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Starts the launcher activity with the servers as they are, and waits for the loading overlay to go. */
    private static LoginActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, as a real start would, and then waits until the
        // loading overlay is gone.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return !loadingShown(login);
            }
        });
        return login;
    }

    /** The next start of the app: a new process has no settings loaded. */
    private static LoginActivity restart() throws Exception {
        ((MyApp) RuntimeEnvironment.getApplication()).setSettings(null);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The settings become non-null once the config has loaded; the extra 200 ms lets any
        // automatic login begin before the caller checks.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((MyApp) RuntimeEnvironment.getApplication()).getSettings() != null;
            }
        });
        Stage.idle(200);
        return login;
    }

    private static boolean loadingShown(LoginActivity login) {
        // Returns false when the overlay view is missing.
        View loading = login.findViewById(R.id.ic_loading);
        return loading != null && loading.isShown();
    }

    private static void loginAndWait(LoginActivity login, String name, String password) throws Exception {
        type(login, R.id.et_username, name);
        type(login, R.id.et_password, password);
        Stage.tap(login.findViewById(R.id.iv_login_1));
        assertOpensServerChoice(login);
    }

    /** Waits for the login screen to open the server choice (not run: the test looks only at this screen). */
    private static void assertOpensServerChoice(final LoginActivity login) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place; the getNextStartedActivity
                // call below then takes it, so the next check sees only later starts.
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        assertEquals(ChoiceServerActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    private static String submitRegister(LoginActivity login, String name, String password, String confirm,
            String email) {
        type(login, R.id.et_un, name);
        type(login, R.id.et_pw, password);
        type(login, R.id.et_repass, confirm);
        type(login, R.id.et_email, email);
        Stage.tap(login.findViewById(R.id.btn_register));
        // Validation that runs before any request shows its notice during the tap, so it can be
        // read at once; answers from the server need waitForNotice.
        return notice(login);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String notice(LoginActivity login) {
        // Returns null while the notice is hidden, so callers can tell "no notice" apart from a
        // notice.
        return login.noticeView.isShown()
                ? ((TextView) login.noticeView.findViewById(R.id.tv_msg)).getText().toString() : null;
    }

    private static String waitForNotice(final LoginActivity login) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // Also waits for the notice's text to be filled in, not just for the notice to be
                // visible.
                return notice(login) != null && notice(login).length() > 0;
            }
        });
        return notice(login);
    }

    private static void tapOk(LoginActivity login) {
        View ok = login.noticeView.getBtnOk();
        assertNotNull(ok);
        // Idling the main looper runs whatever the click posted before the next step.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
