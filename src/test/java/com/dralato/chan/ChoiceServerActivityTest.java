/*
 * Drives ChoiceServerActivity under Robolectric from the real login screen: each test registers an
 * account, optionally sets up the GameServer, logs in, then acts on the screen and checks its
 * views, saved preferences, started intents and the server's sessions and log. loginAs, loginWith
 * and typeLogin reach the screen, and awaitGameZone waits for the game-zone session; the small
 * view helpers read text, visible panels and list rows. Replies arrive over the SmartFoxManager
 * connection, so checks wait with Stage.until or advance the main looper rather than assert at
 * once. That manager is a single shared instance, and closeConnections tears it down after every
 * test so no session or handler carries over.
 */
package com.dralato.chan;

import static com.dralato.chan.ListTableActivityTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.chan.cusviews.MissionView;
import com.dralato.chan.cusviews.NoticeBoardView;
import com.dralato.chan.cusviews.TreasureView;
import com.dralato.model.Attachment;
import com.dralato.network.SmartFoxManager;
import com.dralato.util.AppUtils;
import com.dralato.util.ItemLookup;
import com.dralato.util.MyApp;

import com.facebook.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.Accounts;
import standin.GameServer;

/** The server-choice screen, each job from the start: log in on the login screen, then act here. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceServerActivityTest {

    /** What a test sets on the stand-in servers before the user logs in. */
    private interface Before {
        /**
         * Called by loginAs after the account is registered and the bot delay is zeroed, but
         * before the name is typed, so anything set here is already in place when the screen first
         * asks the server.
         */
        void run(GameServer server, Accounts.Account account);
    }

    /**
     * The screens a test opened stay alive, with the shared game-server connection: stop the servers,
     * let the screens take the lost connections, then close that connection, so the next test starts clean.
     */
    @After
    public void closeConnections() throws Exception {
        // The servers go down first, while the screens are still registered, so each open screen
        // receives its lost-connection event instead of holding a live session into the next test.
        GameServer.stopAll();
        GameServer.awaitIdle(2000);
        // The short idle lets the main thread handle those disconnect callbacks before the shared
        // connection is closed underneath them.
        Stage.idle(100);
        // SmartFoxManager is reached through getInstance, so one connection serves every test;
        // left open, it would carry this test's session and handlers into the next.
        SmartFoxManager.getInstance().disconnect();
    }

    /** From the start: launch, register the account, set the servers up, log in with name and password. */
    private static ChoiceServerActivity loginAs(String name, Before before) throws Exception {
        // The login screen comes first, so every test sees the same launch path a user does.
        Activity login = Start.launch();
        // The password must match the one typeLogin types, which is always "secret1".
        Accounts.Account account = Accounts.register(name, "secret1");
        GameServer server = server();
        // A zero bot delay keeps server replies from waiting on the bot timer, which would
        // otherwise slow or stall the waits below.
        server.setBotDelay(0);
        if (before != null) {
            before.run(server, account);
        }
        // before may be null, as in no other setup; the account and server settings are then the
        // defaults.
        return typeLogin(login, name);
    }

    /** Types name and password on the login screen and taps login; returns the screen it opens. */
    private static ChoiceServerActivity typeLogin(Activity login, String name) throws Exception {
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        // Name and password are set straight on the fields before the tap, so the login handler
        // reads them without any typing events.
        Stage.tap(login.findViewById(R.id.iv_login_1));
        // The cast holds only if the login succeeds; a failed login would start some other screen
        // and throw here.
        return (ChoiceServerActivity) follow(login);
    }

    /** Waits until the screen starts another, and builds that one. */
    private static Activity follow(final Activity from) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so Stage.next can still
                // consume it to build the started screen.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        // Stage.next builds the screen the intent names; follow returns once the first started
        // activity appears, ignoring any later ones.
        return Stage.next(from);
    }

    /** From the start: launch and log in with the given login-screen button (Facebook or the device id). */
    private static ChoiceServerActivity loginWith(int button) throws Exception {
        Activity login = Start.launch();
        // No account is registered here; the Facebook or device-id login makes its own, which the
        // tests then find through Accounts.all().
        server().setBotDelay(0);
        // the device's id, as a phone has one
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // ANDROID_ID is written into the settings before the tap, so the device-id login has a
        // value to send.
        Stage.tap(login.findViewById(button));
        return (ChoiceServerActivity) follow(login);
    }

    /** Waits until the REFRESH session has ended and the user's NenDat6 session is logged in. */
    private static void awaitGameZone(final ChoiceServerActivity activity, final String name) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both must hold: the server must see the NenDat6 session and the screen must have
                // stored its game room; either alone can be true while the handshake is still
                // running.
                return server().findSession(name, "NenDat6") != null && activity.gameRoom != null;
            }
        });
        // Waiting for the server to go idle and then idling the main thread lets the replies sent
        // right after login, such as notices and queued messages, reach the views before the test
        // reads them.
        GameServer.awaitIdle(2000);
        Stage.idle(100);
    }

    /** The text of the view, composed (the app writes some letters as base and accent). */
    private static String text(View root, int id) {
        // NFC composes base letter and accent into one character, so a label written as "e" plus a
        // combining mark equals the precomposed literal in the asserts.
        return Normalizer.normalize(((TextView) root.findViewById(id)).getText(), Normalizer.Form.NFC);
    }

    private static String text(Activity activity, int id) {
        // Reading from the decor view finds ids anywhere in the window, including panels added
        // over the main layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String notice(ChoiceServerActivity activity) {
        // The notice must be visible before its text is read; a hidden notice fails here instead
        // of returning stale text.
        assertEquals(View.VISIBLE, activity.noticeView.getVisibility());
        return text(activity.noticeView, R.id.tv_msg);
    }

    private static <T extends View> T shown(ChoiceServerActivity activity, Class<T> type) {
        // Only the direct children of bgMain are searched, so a panel nested deeper is not found.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.bgMain);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // The first visible child of the type wins; hidden instances are skipped, so a closed
            // panel reads as null even though its view is still attached.
            if (type.isInstance(child) && child.getVisibility() == View.VISIBLE) {
                return type.cast(child);
            }
        }
        // null means no panel of that type is showing, which tests use to assert that something
        // stayed shut.
        return null;
    }

    /** The class of the activity the screen started last (the next screen is another helper's). */
    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so two calls in a row check
        // two separate launches, as the back-button test does.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Only the class name is compared, not extras or flags.
        return intent.getComponent().getClassName();
    }

    private static String prefs(Activity activity, String key) {
        // A missing key gives the string "null" through String.valueOf, so asserts compare against
        // the stored text form, for example "3" for indexServer.
        return String.valueOf(activity.getSharedPreferences("user_info_chanhd", 0).getAll().get(key));
    }

    /** Taps a tier button; returns the zone list it opened. */
    private static ListView tier(ChoiceServerActivity activity, int button) {
        // Tapping a tier button fills the shared zone list; the same ListView is reused for every
        // tier, so each call returns the list the latest tap filled.
        Stage.tap(activity.findViewById(button));
        return (ListView) activity.findViewById(R.id.lv_list_server);
    }

    private static String row(ListView list, int position) {
        // The row is built fresh from the adapter with no recycled view, so its text comes from
        // the adapter's data even if the row is not on screen.
        return text(list.getAdapter().getView(position, null, list), R.id.tv_namezone);
    }

    /** A finger on a row of the list. */
    private static void pick(ListView list, int position) throws InterruptedException {
        // The position doubles as the row id; the screen's item listener receives both.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The short idle lets the click handler post its follow-up work, such as starting the next
        // screen or showing a notice.
        Stage.idle(50);
    }

    /** Taps the view, then waits for the panel to show. */
    private static <T extends View> T open(final ChoiceServerActivity activity, int button, final Class<T> panel)
            throws Exception {
        // The panel may show only after a server reply, so the wait follows the tap and returns
        // the panel once it is visible.
        Stage.tap(activity.findViewById(button));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return shown(activity, panel) != null;
            }
        });
        // shown runs again instead of keeping the value from the wait, which only yields true or
        // false.
        return shown(activity, panel);
    }

    private static void awaitNotice(final ChoiceServerActivity activity) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting on visibility alone means an earlier notice still open would satisfy it,
                // so callers dismiss one notice before awaiting the next.
                return activity.noticeView.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** A "13" notice from the game server to the user's NenDat6 session. */
    private static void serverNotice(ChoiceServerActivity activity, int flag, String message) throws Exception {
        // The trailing 0 is passed as given; only the flag decides how the screen treats the
        // message, as the notice tests check.
        server().sendMessage(activity.userId, message, flag, 0);
        GameServer.awaitIdle(2000);
        Stage.idle(100);
    }

    private static long now() {
        // Seconds since the epoch, the unit the schedule setters take, so now() + 86400 is one day
        // ahead.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void openShowsProfileNoticesAndMessagesThenStartsGameSession() throws Exception {
        // Money, level, two board notices and two queued messages are set before login so they
        // arrive with the first replies.
        ChoiceServerActivity activity = loginAs("nguoichoi_dai", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                account.money = 1234567;
                account.level = 7;
                server.addNotice("Khai trương", "Tặng quan cho mọi người");
                server.addNotice("Bảo trì", "Máy chủ bảo trì lúc 2h");
                server.queueMessage(account.uid, "Chào mừng trở lại", 0);
                // A message queued with -1 should not be shown; the notice later holds only the
                // one queued with 0.
                server.queueMessage(account.uid, "Không hiện", -1);
            }
        });
        awaitGameZone(activity, "nguoichoi_dai");

        // A 13-letter name shows as its first 11 letters, "nguoichoi_d", so the label shortens
        // long names.
        assertEquals("nguoichoi_d", text(activity, R.id.tvUsername));
        // 1234567 is grouped with commas as "1,234,567".
        assertEquals("1,234,567", text(activity, R.id.tvMoney));
        assertEquals("Cấp độ: 7", text(activity, R.id.tv_lvl));
        assertEquals("ID: 1001", text(activity, R.id.tv_id));
        // The count matches the two board notices added above.
        assertEquals("2", text(activity, R.id.txt_notify_count));
        ListView titles = (ListView) activity.findViewById(R.id.lv_list_title);
        assertTrue(titles.isShown());
        assertEquals(2, titles.getAdapter().getCount());
        // Only the message queued with 0 reaches the notice; the one queued with -1 does not.
        assertEquals("Chào mừng trở lại", notice(activity));
        assertFalse(activity.findViewById(R.id.ic_loading).isShown());
        // The log shows a REFRESH login before the NenDat6 one, the two sessions awaitGameZone
        // waits on.
        assertTrue(server().getLog().contains("nguoichoi_dai@REFRESH login"));
        assertTrue(server().getLog().contains("nguoichoi_dai@NenDat6 login"));
    }

    @Test
    public void noAnswerIn25sShowsConnectionErrorWhoseOkLeadsToLogin() throws Exception {
        // A muted server accepts the login but never answers, which drives the timeout path.
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                server.setMuted(true);
            }
        });
        Stage.idle(300);
        // At 300 ms the timeout has not fired, so the notice is still hidden.
        assertEquals(View.GONE, activity.noticeView.getVisibility());
        // Advancing the main looper by 25 seconds runs the delayed timeout task without real
        // waiting.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertEquals("Lỗi kết nối tới server", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        // OK on the connection error starts the login screen.
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void tierButtonsListTheirZonesAndATouchOutsideHidesTheList() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        ListView list = tier(activity, R.id.iv_nendat);
        assertTrue(list.isShown());
        // The Nền đất tier has 7 rows: "Bí tam" at 0 and "Nền đất 1" to "Nền đất 6" at 1 to 6.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Bí tam", row(list, 0));
        assertEquals("Nền đất 1", row(list, 1));
        assertEquals("Nền đất 6", row(list, 6));
        // A tap on the bar outside the list hides it.
        Stage.tap(activity.choiceServerBar);
        assertFalse(list.isShown());

        list = tier(activity, R.id.iv_chieucoi);
        assertTrue(list.isShown());
        // The other tiers give 4, 3 and 3 rows, and each tap replaces the previous tier's rows in
        // the same list.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Chiếu cói 3", row(list, 3));
        list = tier(activity, R.id.iv_phango);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Phản gỗ VIP", row(list, 1));
        list = tier(activity, R.id.iv_sapgu);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Sập gụ 2", row(list, 2));
    }

    @Test
    public void enteringAZoneWithEnoughMoneyOpensItsTableList() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        // Row 3 of Nền đất is "Nền đất 3", since row 0 is "Bí tam".
        pick(tier(activity, R.id.iv_nendat), 3);
        assertEquals(ListTableActivity.class.getName(), started(activity));
        // The screen finishes itself after starting the table list, so it is not left underneath.
        assertTrue(activity.isFinishing());
        // Row 3 saves server "NenDat3", idServer "1" for the tier and indexServer "3" for the row.
        assertEquals("NenDat3", prefs(activity, "server"));
        assertEquals("1", prefs(activity, "idServer"));
        assertEquals("3", prefs(activity, "indexServer"));
    }

    @Test
    public void zoneMissingFromConfigOrAboveTheMoneyIsRefusedWithItsNotice() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        // a config that lacks one zone
        List<Attachment> zones = ((MyApp) activity.getApplicationContext()).getSettings().items;
        // Removing ChieuCoi3 from the application's settings list makes that zone's config lookup
        // fail when row 3 is picked.
        zones.remove(ItemLookup.findItem(activity, "ChieuCoi3"));

        pick(tier(activity, R.id.iv_chieucoi), 3);
        // The config error shows as a notice and no screen starts.
        assertEquals("Load config bị lỗi...", notice(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        pick(tier(activity, R.id.iv_phango), 0);
        // A default account cannot afford Phản gỗ, whose floor is 500,000; the other tests show it
        // holding 100,000.
        assertEquals("Bạn cần tiền lớn hơn 500,000 để vào phòng này!", notice(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Stage.tap(activity.noticeView.getBtnOk());
        // OK on the money notice sends the user to the bank screen.
        assertEquals(NganHangActivity.class.getName(), started(activity));
    }

    @Test
    public void aRefusedZoneKeepsTheSessionSoTheProfileStillOpens() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        pick(tier(activity, R.id.iv_phango), 0);
        // The close button hides the notice without the OK action, so no bank screen starts here.
        Stage.tap(activity.noticeView.findViewById(R.id.iv_close));
        assertEquals(View.GONE, activity.noticeView.getVisibility());

        InfoUserView info = open(activity, R.id.iv_avatar, InfoUserView.class);
        // The profile request still travels over the NenDat6 session, so a refused zone leaves the
        // game session open.
        assertTrue(server().getLog().contains("tester@NenDat6 92"));
        assertEquals("tester", text(info, R.id.tvUsername));
    }

    @Test
    public void chanVuongEntersItsZoneWhenItsScheduleRepeatsAndDaLoiDaiOnlyInsideItsWindow() throws Exception {
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                // The Chắn Vương window runs from a day ago to a day ahead with repeat on, so now
                // lies inside it.
                server.setChanVuong("Chắn Vương", now() - 86400, now() + 86400, true);
                // With these times the Đả Lôi Đài label stays empty and its tap starts nothing,
                // which the test treats as now lying outside that event's window.
                server.setDaLoiDai(now() - 7200, now() - 3600, now() + 600, now() + 7200, true, "Hôm nay");
            }
        });
        awaitGameZone(activity, "tester");
        // An open event's label shows a range joined by " đến ".
        assertTrue(text(activity, R.id.txt_chanvuong).contains(" đến "));
        assertEquals("", text(activity, R.id.txt_daloidai));
        Stage.tap(activity.findViewById(R.id.iv_daloidai));
        // No intent is queued, so the Đả Lôi Đài tap was ignored.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Stage.tap(activity.findViewById(R.id.iv_chanvuong));
        assertEquals(ListTableActivity.class.getName(), started(activity));
        // Chắn Vương enters the zone saved as "CaNhan".
        assertEquals("CaNhan", prefs(activity, "server"));
    }

    @Test
    public void daLoiDaiEntersItsZoneInsideItsWindowAndChanVuongStaysShutWhenNotRepeating() throws Exception {
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                // The same day-wide window with repeat off keeps Chắn Vương closed.
                server.setChanVuong("Chắn Vương", now() - 86400, now() + 86400, false);
                // The first time is a minute ago and the next an hour ahead, so now lies between
                // them and Đả Lôi Đài is open.
                server.setDaLoiDai(now() - 60, now() + 3600, now() + 7200, now() + 9000, true, null);
            }
        });
        awaitGameZone(activity, "tester");
        Stage.tap(activity.findViewById(R.id.iv_chanvuong));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(text(activity, R.id.txt_daloidai).contains(" đến "));
        Stage.tap(activity.findViewById(R.id.iv_daloidai));
        assertEquals(ListTableActivity.class.getName(), started(activity));
        // Đả Lôi Đài enters the zone saved as "AutoTour".
        assertEquals("AutoTour", prefs(activity, "server"));
    }

    @Test
    public void avatarAndSettingOpenOwnProfileFromTheGameServerAndCloseHidesIt() throws Exception {
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                // With 5 games and 3 wins the profile shows 2 losses, so losses are derived as
                // games minus wins.
                account.money = 250000;
                account.wins = 3;
                account.games = 5;
            }
        });
        awaitGameZone(activity, "tester");
        InfoUserView info = open(activity, R.id.iv_avatar, InfoUserView.class);
        assertTrue(server().getLog().contains("tester@NenDat6 92"));
        assertEquals("tester", text(info, R.id.tvUsername));
        assertEquals("ID: 1001", text(info, R.id.tvID));
        assertEquals("250,000", text(info, R.id.tvMoney));
        assertEquals("Thắng: 3", text(info, R.id.tvWin));
        assertEquals("Thua: 2", text(info, R.id.tvLose));
        // The Facebook logout button stays hidden for a name-and-password account.
        assertFalse(info.findViewById(R.id.iv_logout_fb).isShown());

        Stage.tap(info.findViewById(R.id.btn_huy));
        // Cancel hides the panel rather than removing it.
        assertEquals(View.GONE, info.getVisibility());
        // The settings button reopens the same panel instance the avatar opened.
        assertTrue(open(activity, R.id.iv_setting, InfoUserView.class) == info);
    }

    @Test
    public void passwordChangedFromOwnProfileIsKeptInPlainOnlyWhenTheUserSavesIt() throws Exception {
        // The login is built by hand so the save-password box can be cleared before the name is
        // typed.
        Activity login = Start.launch();
        Accounts.register("tester", "secret1");
        ((CheckBox) login.findViewById(R.id.cb_savepass)).setChecked(false);
        ChoiceServerActivity activity = typeLogin(login, "tester");
        awaitGameZone(activity, "tester");
        final InfoUserView info = open(activity, R.id.iv_avatar, InfoUserView.class);
        Stage.tap(info.findViewById(R.id.iv_change_mk));
        ((EditText) info.findViewById(R.id.et_old_pass)).setText("secret1");
        ((EditText) info.findViewById(R.id.et_pw)).setText("secret2");
        ((EditText) info.findViewById(R.id.et_repass)).setText("secret2");
        Stage.tap(info.findViewById(R.id.btn_change_mk));
        // The change button counts as done once it is enabled again, so the test waits for that
        // before reading the preferences.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return info.findViewById(R.id.btn_change_mk).isEnabled();
            }
        });
        // The saved password becomes the MD5 of the new one, while the plain text stays out of
        // cache_password because saving was off.
        assertEquals(AppUtils.md5("secret2"), prefs(activity, "password"));
        assertFalse(prefs(activity, "cache_password").contains("secret2"));
    }

    @Test
    public void facebookUserLogsOutFromOwnProfileToTheLoginScreen() throws Exception {
        // The token is set only for the login and cleared right after, so no later login sees it.
        Session.setTestToken("fb-token-1");
        ChoiceServerActivity activity = loginWith(R.id.iv_login_fb);
        Session.setTestToken(null);
        // The Facebook login created the only account, so the first one listed is this user.
        Accounts.Account account = Accounts.all().get(0);
        awaitGameZone(activity, account.name);
        InfoUserView info = open(activity, R.id.iv_avatar, InfoUserView.class);
        assertEquals(account.name, text(info, R.id.tvUsername));
        Stage.tap(info.findViewById(R.id.iv_logout_fb));
        // The Facebook logout returns to the login screen.
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertTrue(Session.m() == null || Session.m().c());
    }

    @Test
    public void deviceUserWithoutPasswordGetsTheSmsCodeFromOwnProfile() throws Exception {
        // The device-id login makes an account without a password.
        ChoiceServerActivity activity = loginWith(R.id.iv_login_imei);
        Accounts.Account account = Accounts.all().get(0);
        awaitGameZone(activity, account.name);
        // The warning icon marks the missing password.
        assertTrue(activity.findViewById(R.id.iv_warnning).isShown());
        // the mission list tells a device account without a password to get one
        awaitNotice(activity);
        // The mission list raises its own password notice first, which must be dismissed before
        // the profile's.
        assertTrue(notice(activity).startsWith("Tài khoản của bạn chưa có mật khẩu"));
        Stage.tap(activity.noticeView.getBtnOk());

        InfoUserView info = open(activity, R.id.iv_avatar, InfoUserView.class);
        awaitNotice(activity);
        String prompt = "Bạn chưa có mật khẩu đăng nhập. Mời bạn soạn tin MKT " + account.uid
                + " gửi 8088 (500đ/tin) để lấy mật khẩu";
        // Opening the profile repeats the prompt with the account's uid in the SMS text.
        assertEquals(prompt, notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        assertEquals(View.GONE, activity.noticeView.getVisibility());

        // The get-password button closes the profile and shows the prompt again.
        Stage.tap(info.findViewById(R.id.iv_get_mk));
        assertEquals(View.GONE, info.getVisibility());
        awaitNotice(activity);
        assertEquals(prompt, notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        // OK on that prompt opens the SMS app with the number and the "MKT" body filled in.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("8088", sms.getStringExtra("address"));
        assertEquals("MKT " + account.uid, sms.getStringExtra("sms_body"));
    }

    @Test
    public void treasureOpensAChestWhosePrizeAddsToTheMoney() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        TreasureView treasure = open(activity, R.id.iv_khobau, TreasureView.class);
        // A new account has 3 treasure turns; opening a chest leaves 2.
        assertEquals("3", text(treasure, R.id.tv_amount));
        Stage.tap(treasure.findViewById(R.id.iv_batdau));
        // the chests show their prizes, close and slide apart and back
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Stage.tap(treasure.findViewById(R.id.iv_chest2));
        awaitNotice(activity);

        long money = Accounts.byName("tester").money;
        // The prize is the money gained above the starting 100,000, so the notice amount is
        // computed from the account after the prize.
        assertTrue(money > 100000);
        assertEquals("Chúc mừng bạn nhận được " + new DecimalFormat("#,###").format(money - 100000) + " quan",
                notice(activity));
        // The header shows the new total, formatted the same way.
        assertEquals(new DecimalFormat("#,###").format(money), text(activity, R.id.tvMoney));
        assertEquals("2", text(treasure, R.id.tv_amount));
        assertTrue(treasure.findViewById(R.id.iv_star_2).isShown());
        // After 8 more seconds the start button shows again for the next turn.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertTrue(treasure.findViewById(R.id.iv_batdau).isShown());
    }

    @Test
    public void missionsListTheUsersMissionsAndAFinishedOneGivesItsReward() throws Exception {
        final ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        // The mission button shows only after the mission data arrives, so the test waits for it
        // before opening the panel.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.iv_nhiemvu).isShown();
            }
        });
        MissionView missions = open(activity, R.id.iv_nhiemvu, MissionView.class);
        ListView list = missions.listView;
        assertEquals(2, list.getAdapter().getCount());
        // getChildAt reads the rows laid out on screen, so row 0 is the login mission and row 1
        // the tcoin one.
        View login = list.getChildAt(0);
        assertEquals("Đăng nhập", text(login, R.id.tv_title));
        assertEquals("Mức thưởng: 1,000 quan", text(login, R.id.tv_thuong));
        View tcoin = list.getChildAt(1);
        assertEquals("Đã thực hiện: 0/10", text(tcoin, R.id.tv_dathuchien));
        // performClick returns false when no click listener is set, so the unfinished mission has
        // no active claim button.
        assertFalse(tcoin.findViewById(R.id.btn_give_gift).performClick());

        Stage.tap(login.findViewById(R.id.btn_give_gift));
        awaitNotice(activity);
        assertEquals("Bạn nhận được 1000 quan", notice(activity));
        // The 1,000 reward lifts the header from 100,000 to 101,000, matching the account on the
        // server.
        assertEquals("101,000", text(activity, R.id.tvMoney));
        assertEquals(101000, Accounts.byName("tester").money);
        // as on a scroll, the login mission's row is handed back for the unfinished tcoin mission
        View row = list.getAdapter().getView(1, login, list);
        // Reusing the claimed row for position 1 checks that the adapter clears its listener, so
        // the old claim does not carry into the recycled row.
        assertFalse(row.findViewById(R.id.btn_give_gift).performClick());
    }

    @Test
    public void noticeBoardShowsTheTitlesAndATitleItsContent() throws Exception {
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                server.addNotice("Khai trương", "Tặng quan cho mọi người");
                server.addNotice("Bảo trì", "Máy chủ bảo trì lúc 2h");
            }
        });
        awaitGameZone(activity, "tester");
        // The board opened by itself on the first entry of the day.
        NoticeBoardView board = shown(activity, NoticeBoardView.class);
        Stage.tap(board.findViewById(R.id.btn_close));
        assertEquals(View.GONE, board.getVisibility());

        // The notice button reopens the same board instance.
        assertTrue(open(activity, R.id.iv_notice, NoticeBoardView.class) == board);
        ListView titles = (ListView) board.findViewById(R.id.lv_list_title);
        // Titles keep the order they were added in, so "Bảo trì" is at 1.
        assertEquals("Bảo trì", titles.getAdapter().getItem(1));
        pick(titles, 1);
        // Picking a title swaps the list for that notice's title and body.
        assertFalse(titles.isShown());
        assertEquals("Bảo trì", text(board, R.id.tv_title));
        assertEquals("Máy chủ bảo trì lúc 2h", text(board, R.id.txt_notice));
        Stage.tap(board.findViewById(R.id.btn_close));
        // Close from a notice goes back to the titles, and a second close hides the board.
        assertTrue(titles.isShown());
        Stage.tap(board.findViewById(R.id.btn_close));
        assertEquals(View.GONE, board.getVisibility());

        // the board opens by itself once a day: back to the login screen and in again, it stays shut
        Stage.tap(activity.findViewById(R.id.iv_back));
        // Logging in again through the same login screen counts as a second entry that day.
        activity = typeLogin(Stage.next(activity), "tester");
        awaitGameZone(activity, "tester");
        // The count still shows 2, yet the board no longer opens by itself.
        assertEquals("2", text(activity, R.id.txt_notify_count));
        assertNull(shown(activity, NoticeBoardView.class));
    }

    @Test
    public void topUpOpensTheBank() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        Stage.tap(activity.findViewById(R.id.iv_napquan));
        // The top-up button starts the bank and finishes this screen.
        assertEquals(NganHangActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankingsOpenTheRankScreenAndCloseThisScreensGameSession() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        Stage.tap(activity.findViewById(R.id.iv_rank));
        assertEquals(RankActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        GameServer.awaitIdle(2000);
        // Leaving for the rankings drops the NenDat6 session, seen once the server is idle.
        assertNull(server().findSession("tester", "NenDat6"));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheLoginScreen() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        // The back key and the back button each start the login screen; each started call consumes
        // one intent.
        activity.onBackPressed();
        assertEquals(LoginActivity.class.getName(), started(activity));
        Stage.tap(activity.findViewById(R.id.iv_back));
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        GameServer.awaitIdle(2000);
        // Going back also ends the game session.
        assertNull(server().findSession("tester", "NenDat6"));
    }

    @Test
    public void serverNoticesShowAsTheirFlagSaysAndFlag34ClosesTheGameSession() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        serverNotice(activity, 35, "Không hiện");
        // Flag 35 does not show the message.
        assertEquals(View.GONE, activity.noticeView.getVisibility());
        serverNotice(activity, 12, "Bạn được tặng 500 quan");
        // Flag 12 shows the message and keeps the session.
        assertEquals("Bạn được tặng 500 quan", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        assertEquals(View.GONE, activity.noticeView.getVisibility());
        assertNotNull(server().findSession("tester", "NenDat6"));

        serverNotice(activity, 34, "Phiên của bạn sẽ đóng");
        // Flag 34 shows the message and, after OK, the session is gone on the server.
        assertEquals("Phiên của bạn sẽ đóng", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        assertEquals(View.GONE, activity.noticeView.getVisibility());
        GameServer.awaitIdle(2000);
        assertNull(server().findSession("tester", "NenDat6"));
    }

    @Test
    public void serverNotice37LeadsToDaLoiDai() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        serverNotice(activity, 37, "Đả Lôi Đài đã mở");
        assertEquals("Đả Lôi Đài đã mở", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        // OK on a flag-37 notice enters the "AutoTour" zone.
        assertEquals(ListTableActivity.class.getName(), started(activity));
        assertEquals("AutoTour", prefs(activity, "server"));
    }

    @Test
    public void serverNotice38ShowsItsErrorSilencesLaterOnesAndItsOkLeadsToLogin() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        serverNotice(activity, 38, "Tài khoản bị khoá");
        assertEquals("Tài khoản bị khoá", notice(activity));
        server().disconnectUser(activity.userId, "kick");
        GameServer.awaitIdle(2000);
        Stage.idle(100);
        // After flag 38, the later kick leaves its notice unchanged instead of showing the
        // lost-session text.
        assertEquals("Tài khoản bị khoá", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        // OK on it returns to the login screen.
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void aLostGameSessionShowsWhyAndItsOkLeadsToLogin() throws Exception {
        ChoiceServerActivity activity = (ChoiceServerActivity) Stage.loginAs("tester");
        awaitGameZone(activity, "tester");
        server().disconnectUser(activity.userId, "kick");
        GameServer.awaitIdle(2000);
        Stage.idle(100);
        // A kick from the server shows the account-in-use message.
        assertEquals("Tài khoản của bạn đã có người sử dụng để vào game!", notice(activity));
        // Its close button is hidden, leaving OK as the only way out.
        assertFalse(activity.noticeView.findViewById(R.id.iv_close).isShown());
        Stage.tap(activity.noticeView.getBtnOk());
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void noGameServerShowsTheConnectionErrorWhoseOkLeadsToLogin() throws Exception {
        ChoiceServerActivity activity = loginAs("tester", new Before() {
            public void run(GameServer server, Accounts.Account account) {
                // The server is stopped before the name is typed, so the game connection fails.
                server.stop();
            }
        });
        Stage.idle(300);
        // After 300 ms the lost-connection notice shows; its OK returns to the login screen.
        assertEquals("Mất kết nối đến server!!!", notice(activity));
        Stage.tap(activity.noticeView.getBtnOk());
        assertEquals(LoginActivity.class.getName(), started(activity));
    }
}
