package com.dralato.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralato.network.SmartFoxManager;
import com.smartfoxserver.v2.entities.data.SFSObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;
import standin.Accounts;
import standin.ClientLink;
import standin.GameServer;
import standin.GameSession;

@RunWith(RobolectricTestRunner.class)
public class ListTableActivityTest {
    /**
     * Looks the server up by the fixed address and port that login also uses.
     */
    static GameServer server() {
        return GameServer.find("127.0.0.1", 843);
    }

    /** The app's connection singleton outlives an activity (and a test): start each test without it. */
    @Before
    public void dropConnection() {
        dropSession();
    }

    static void dropSession() {
        // The order matters: handlers go first, then the connection, then queueing is turned off
        // and queued events are dropped. The next test then starts with an empty manager that does
        // not queue.
        SmartFoxManager manager = SmartFoxManager.getInstance();
        manager.clearHandlers();
        manager.disconnect();
        manager.queueing = false;
        manager.eventQueue.clear();
    }

    /** From the start: logs in, taps the tier button, picks the zone at position pos, returns the lobby. */
    static ListTableActivity enter(String name, int tierButton, int pos) throws Exception {
        // Settling after the zone pick lets the lobby's first server replies arrive before any
        // assertion reads it.
        ListTableActivity lobby = pickZone(login(name), tierButton, pos);
        settle();
        return lobby;
    }

    /** From the start: logs in and waits for the server-choice screen's own game-zone login. */
    static Activity login(final String name) throws Exception {
        Activity choice = Stage.loginAs(name);
        final GameServer server = GameServer.find("127.0.0.1", 843);
        // Resets any bot delay a test raised (unfinishedGameIsResumed sets 60000), so bots answer
        // without waiting.
        server.setBotDelay(0);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // The choice screen logs into zone NenDat6 by itself, and the log line
                // "name@NenDat6 login" marks that login as done.
                return server.getLog().contains(name + "@NenDat6 login");
            }
        });
        settle();
        return choice;
    }

    /** Taps the tier button, picks the zone at position pos, returns the lobby it starts. */
    static ListTableActivity pickZone(Activity choice, int tierButton, int pos) {
        Stage.tap(choice.findViewById(tierButton));
        // pos is a list position, so 1 is the second entry; the tests use 1 for NenDat1 and 2 for
        // NenDat2.
        shadowOf((ListView) choice.findViewById(R.id.lv_list_server)).performItemClick(pos);
        return (ListTableActivity) Stage.next(choice);
    }

    static void settle() throws Exception {
        // Two rounds are used because a reply handled by the app can send a new request, and its
        // answer needs another wait.
        GameServer.awaitIdle(5000);
        Stage.idle(30);
        GameServer.awaitIdle(5000);
        Stage.idle(30);
    }

    /** Every visible text under the view, in order. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view is skipped together with all its children, even children that are
        // themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is prefixed with "|". A row showing "1" then "1000" therefore yields
            // "|1|1000", which the tests match with startsWith or contains.
            sb.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static ListView tablesOf(Activity lobby) {
        ListView list = (ListView) lobby.findViewById(R.id.scrTable);
        // Measures and lays the list out at a fixed 800 by 2000 pixels so it has a size before
        // rows are clicked or read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    /** Row n (from 1) of the table list. */
    private static View tableRow(Activity lobby, int n) {
        ListView list = tablesOf(lobby);
        // Builds a fresh row with no view to reuse. n counts from 1, so row 1 is adapter position
        // 0, while tapRow takes a raw position.
        return list.getAdapter().getView(n - 1, null, list);
    }

    static Class<?> started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Peeking leaves the intent on the queue, so later calls see the same activity again; null
        // means nothing was started.
        return intent == null ? null : intentClass(intent);
    }

    private static Class<?> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** Another player, on a link of the stand-in server itself (not through the app). */
    static final class Rival implements ClientLink {
        final GameSession session;
        final int uid;

        /** A new account name, or null to log in again as the app's own user "anna". */
        Rival(GameServer server, String name, String zone) {
            // With a null name, the second session logs in as "anna" herself, which
            // unfinishedGameIsResumed uses to start a game on her account.
            Accounts.Account a = name != null ? Accounts.register(name, "secret1") : Accounts.byName("anna");
            uid = a.uid;
            session = server.connect(this);
            // The login is sent without waiting for a reply; the callers settle before relying on
            // it.
            session.send(new LoginRequest(a.name, "secret1", zone));
        }

        void send(String cmd, ByteArray d) {
            SFSObject params = new SFSObject();
            // The payload travels as raw bytes under key "d" of an extension request named by cmd;
            // the same wrapping is used for every command the tests send.
            params.putByteArray("d", d.getBytes());
            session.send(new ExtensionRequest(cmd, params));
        }

        void sit(String table) {
            // Writes the table name, true and an empty string, then sends command "2"; the tests
            // then find the player listed at that table.
            ByteArray d = new ByteArray();
            d.writeUTF(table);
            d.writeBool(true);
            d.writeUTF("");
            send("2", d);
        }

        /** What the server tells this player is not looked at. */
        @Override
        public void deliver(String type, Map<String, Object> arguments) {
        }
    }

    private static void tapRow(ListView list, int position) throws Exception {
        // Position counts from 0, so tapping table position 1 sits at g1b2 and position 3 at g1b4.
        shadowOf(list).performItemClick(position);
        settle();
    }

    @Test
    public void enterZoneShowsRoomOneTables() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // Tier iv_nendat at position 1 opens zone NenDat1. The lobby asks for command 2 and shows
        // 10 tables, the first reading "|1|1000".
        assertEquals("NỀN ĐẤT I", ((TextView) lobby.findViewById(R.id.tv_namezone)).getText().toString());
        assertTrue(server().getLog().contains("anna@NenDat1 2"));
        assertEquals(10, tablesOf(lobby).getAdapter().getCount());
        assertTrue(texts(tableRow(lobby, 1)).startsWith("|1|1000"));
    }

    @Test
    public void chooseRoomShowsItsTables() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // Bobby sits at g3b5. After the room at position 2 is picked, roomId is 3, row 5 lists him
        // with 100,000 and row 4 does not.
        new Rival(server(), "bobby", "NenDat1").sit("g3b5");
        settle();
        tapRow((ListView) lobby.findViewById(R.id.lv_listroom), 2);
        assertTrue(server().getLog().contains("anna@NenDat1 2"));
        assertEquals(3, lobby.roomId);
        assertTrue(texts(tableRow(lobby, 5)), texts(tableRow(lobby, 5)).contains("|bobby|100,000"));
        assertFalse(texts(tableRow(lobby, 4)).contains("bobby"));
    }

    @Test
    public void sitAtTableStartsPlayBoard() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        tapRow(tablesOf(lobby), 1);
        // Tapping the first table row puts anna's session in room g1b2 and opens the play board.
        assertEquals("g1b2", server().findSession("anna", "NenDat1").getRoomName());
        assertEquals(PlayBoardActivity.class, started(lobby));
    }

    @Test
    public void tableWithPasswordAsksForItAndRefusesAWrongOne() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Rival owner = new Rival(server(), "bobby", "NenDat1");
        owner.sit("g1b4");
        ByteArray pass = new ByteArray();
        pass.writeUTF("abc");
        // Bobby sits at g1b4 and then sends command 112 carrying "abc"; that table's row is
        // position 3.
        owner.send("112", pass);
        settle();
        tapRow(tablesOf(lobby), 3);
        View box = lobby.findViewById(R.id.et_pass);
        assertTrue(box.isShown());
        ((EditText) box).setText("xyz");
        Stage.tap(lobby.findViewById(R.id.btn_dongy));
        settle();
        // With the wrong text, no activity starts and anna stays in "cho1"; the same box then
        // accepts "abc".
        assertNull(started(lobby));
        assertEquals("cho1", server().findSession("anna", "NenDat1").getRoomName());
        ((EditText) box).setText("abc");
        Stage.tap(lobby.findViewById(R.id.btn_dongy));
        settle();
        assertEquals("g1b4", server().findSession("anna", "NenDat1").getRoomName());
        assertEquals(PlayBoardActivity.class, started(lobby));
    }

    @Test
    public void playNowRefreshesTheList() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        new Rival(server(), "bobby", "NenDat1").sit("g1b7");
        settle();
        // Bobby's seat at g1b7 is not shown until iv_choingay triggers command 88 and the list is
        // redrawn.
        assertFalse(texts(tableRow(lobby, 7)).contains("bobby"));
        Stage.tap(lobby.findViewById(R.id.iv_choingay));
        settle();
        assertTrue(server().getLog().contains("anna@NenDat1 88"));
        assertTrue(texts(tableRow(lobby, 7)).contains("|bobby"));
    }

    @Test
    public void avatarShowsOwnProfile() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Stage.tap(lobby.findViewById(R.id.iv_avatar));
        settle();
        assertTrue(server().getLog().contains("anna@NenDat1 92"));
        assertTrue(lobby.infoView.isShown());
        String shown = texts(lobby.infoView);
        // The profile reads name, money and "ID: " followed by anna's uid, in that visible order.
        assertTrue(shown, shown.contains("|anna|100,000|ID: " + Accounts.byName("anna").uid));
        Stage.tap(lobby.infoView.closeButton);
        assertFalse(lobby.infoView.isShown());
    }

    @Test
    public void facebookLogoutFromProfileReturnsToLogin() throws Exception {
        final Activity login = Start.launch();
        com.facebook.Session.setTestToken("token-carol");
        // The finally block clears the test token even when an assertion fails, so later tests
        // start without Facebook state.
        try {
            Stage.tap(login.findViewById(R.id.iv_login_fb));
            Stage.until(new Callable<Boolean>() {
                public Boolean call() {
                    return shadowOf(login).peekNextStartedActivity() != null;
                }
            });
            Activity choice = Stage.next(login);
            Stage.until(new Callable<Boolean>() {
                public Boolean call() {
                    return server().getLog().toString().contains("@NenDat6 login");
                }
            });
            settle();
            ListTableActivity lobby = pickZone(choice, R.id.iv_nendat, 1);
            settle();
            Stage.tap(lobby.findViewById(R.id.iv_avatar));
            settle();
            // The profile opened from a Facebook login shows a logout button, and tapping it
            // starts LoginActivity.
            assertTrue(lobby.infoView.logoutFbButton.isShown());
            Stage.tap(lobby.infoView.logoutFbButton);
            assertEquals(LoginActivity.class, started(lobby));
            assertTrue(com.facebook.Session.m().c());
        } finally {
            com.facebook.Session.setTestToken(null);
            com.facebook.Session.a((com.facebook.Session) null);
        }
    }

    @Test
    public void topUpOpensTheBank() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Stage.tap(lobby.findViewById(R.id.iv_napquan));
        // Topping up in an ordinary zone starts NganHangActivity; in AutoTour the same button
        // shows the ranking instead.
        assertEquals(NganHangActivity.class, started(lobby));
    }

    @Test
    public void countersAndMoneyInTheHeader() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // The friend counter starts hidden and shows only once a count arrives.
        assertFalse(lobby.txt_friend_count.isShown());
        int anna = Accounts.byName("anna").uid;
        Rival bobby = new Rival(server(), "bobby", "NenDat1");
        ByteArray d = new ByteArray();
        // Bobby sends a03 with anna's uid, then t01 with her name, uid, 5000 and an empty string.
        // The header then shows friend count 1, gift count 1, no mail count, and money 100,000 +
        // 5,000 = "105,000".
        d.writeInt(anna);
        bobby.send("a03", d);
        d = new ByteArray();
        d.writeUTF("anna");
        d.writeInt(anna);
        d.writeInt(5000);
        d.writeUTF("");
        bobby.send("t01", d);
        settle();
        assertEquals("1", lobby.txt_friend_count.getText().toString());
        assertTrue(lobby.txt_friend_count.isShown());
        assertFalse(lobby.txt_mail_count.isShown());
        assertEquals("1", lobby.txt_gift_count.getText().toString());
        assertEquals("105,000", ((TextView) lobby.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void acceptedInvitationJoinsTheTable() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Rival bobby = new Rival(server(), "bobby", "NenDat1");
        bobby.sit("g1b6");
        ByteArray d = new ByteArray();
        // Bobby, seated at g1b6, sends command 39 with 1000, 20, an empty string, 4 and anna's
        // uid. The invitation text names table 6, and accepting seats anna at g1b6.
        d.writeInt(1000);
        d.writeByte((byte) 20);
        d.writeUTF("");
        d.writeByte((byte) 4);
        d.writeInt(Accounts.byName("anna").uid);
        bobby.send("39", d);
        settle();
        assertTrue(lobby.inviteView.isShown());
        assertTrue(texts(lobby.inviteView).contains("bobby muốn mời bạn chơi 1 ván tại bàn 6"));
        Stage.tap(lobby.inviteView.getBtnOk());
        settle();
        assertEquals("g1b6", server().findSession("anna", "NenDat1").getRoomName());
        assertEquals(PlayBoardActivity.class, started(lobby));
    }

    @Test
    public void unfinishedGameIsResumed() throws Exception {
        Activity choice = login("anna");
        // A 60-second bot delay keeps the game that the second "anna" session starts at g1b2
        // unfinished after that session closes.
        server().setBotDelay(60000);
        Rival anna = new Rival(server(), null, "NenDat1");
        anna.sit("g1b2");
        anna.send("3", new ByteArray());
        anna.session.close();
        final ListTableActivity lobby = pickZone(choice, R.id.iv_nendat, 1);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both the resume start and command 62 must happen before the toast and room are
                // checked.
                return started(lobby) != null && server().getLog().contains("anna@NenDat1 62");
            }
        });
        assertEquals("Bạn chưa kết thúc ván ở phòng 1, bàn 2", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayBoardActivity.class, started(lobby));
        assertEquals("g1b2", server().findSession("anna", "NenDat1").getRoomName());
    }

    @Test
    public void autoTourNoticeSwitchesZoneWhereTopUpShowsTheRanking() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // Bobby sits in the AutoTour zone, so the ranking shown there later includes him.
        new Rival(server(), "bobby", "AutoTour").sit("g1b1");
        // A type-37 message shows a notice whose OK button logs anna into AutoTour and renames the
        // zone "ĐẢ LÔI ĐÀI".
        server().sendMessage(Accounts.byName("anna").uid, "Đả Lôi Đài bắt đầu", 37, 0);
        settle();
        assertTrue(texts(lobby.noticeView).contains("Đả Lôi Đài bắt đầu"));
        Stage.tap(lobby.noticeView.getBtnOk());
        settle();
        assertTrue(server().getLog().contains("anna@AutoTour login"));
        assertEquals("ĐẢ LÔI ĐÀI", ((TextView) lobby.findViewById(R.id.tv_namezone)).getText().toString());
        Stage.tap(lobby.findViewById(R.id.iv_napquan));
        settle();
        assertTrue(server().getLog().contains("anna@AutoTour 46"));
        assertNull(started(lobby));
        assertTrue(lobby.rankListView.isShown());
        assertTrue(texts(lobby.rankListView), texts(lobby.rankListView).contains("bobby"));
    }

    @Test
    public void backKeyClosesTheBoxThenBackLeavesToServerChoice() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Stage.tap(lobby.findViewById(R.id.iv_nav_friend));
        settle();
        assertTrue(lobby.friendBox.isShown());
        // The first back press only closes the friend box and starts nothing; the back icon then
        // leaves for ChoiceServerActivity.
        lobby.onBackPressed();
        assertFalse(lobby.friendBox.isShown());
        assertNull(started(lobby));
        Stage.tap(lobby.findViewById(R.id.iv_back));
        assertEquals(ChoiceServerActivity.class, started(lobby));
        assertTrue(lobby.isFinishing());
        settle();
        // Leaving ends anna's NenDat1 session on the server.
        assertNull(server().findSession("anna", "NenDat1"));
    }

    @Test
    public void serverNoticesAreConfirmedOrClosed() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        int anna = Accounts.byName("anna").uid;
        // A type-34 notice sends command 102 when confirmed, while the type-0 notice sent later
        // just closes and leaves anna in "cho1".
        server().sendMessage(anna, "Bạn có đồng ý?", 34, 0);
        settle();
        assertTrue(texts(lobby.noticeView).contains("Bạn có đồng ý?"));
        Stage.tap(lobby.noticeView.getBtnOk());
        settle();
        assertFalse(lobby.noticeView.isShown());
        assertTrue(server().getLog().contains("anna@NenDat1 102"));
        server().sendMessage(anna, "Chúc mừng năm mới", 0, 0);
        settle();
        assertTrue(texts(lobby.noticeView).contains("Chúc mừng năm mới"));
        Stage.tap(lobby.noticeView.getBtnOk());
        assertFalse(lobby.noticeView.isShown());
        assertNull(started(lobby));
        assertEquals("cho1", server().findSession("anna", "NenDat1").getRoomName());
    }

    @Test
    public void noticeToPlaySeatsAtTableOne() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        tapRow((ListView) lobby.findViewById(R.id.lv_listroom), 3);
        // The room at position 3 was picked first, yet a type-35 message still seats anna at g1b1.
        server().sendMessage(Accounts.byName("anna").uid, "", 35, 0);
        settle();
        assertEquals("g1b1", server().findSession("anna", "NenDat1").getRoomName());
        assertEquals(PlayBoardActivity.class, started(lobby));
    }

    @Test
    public void closingNoticeLeavesToServerChoiceAndSilencesTheRest() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        server().sendMessage(Accounts.byName("anna").uid, "Máy chủ bảo trì", 38, 0);
        settle();
        assertTrue(texts(lobby.noticeView).contains("Máy chủ bảo trì"));
        // A type-38 notice has no cancel button, and a kick arriving afterwards leaves its text in
        // place.
        assertFalse(lobby.findViewById(R.id.btn_huy_bo).isShown());
        server().disconnectUser(Accounts.byName("anna").uid, "kick");
        settle();
        assertTrue(texts(lobby.noticeView).contains("Máy chủ bảo trì"));
        Stage.tap(lobby.noticeView.getBtnOk());
        assertEquals(ChoiceServerActivity.class, started(lobby));
    }

    @Test
    public void lostConnectionTellsWhyAndLeaves() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        server().disconnectUser(Accounts.byName("anna").uid, "kick");
        settle();
        // A kick shows this reason, and OK returns to the server choice.
        assertTrue(texts(lobby.noticeView).contains("Tài khoản của bạn đã có người sử dụng để vào game!"));
        Stage.tap(lobby.noticeView.getBtnOk());
        assertEquals(ChoiceServerActivity.class, started(lobby));
    }

    @Test
    public void silentServerTimesOut() throws Exception {
        Activity choice = login("anna");
        server().setMuted(true);
        ListTableActivity lobby = pickZone(choice, R.id.iv_nendat, 1);
        settle();
        assertFalse(lobby.noticeView.isShown());
        // Moves the main looper's clock 25 seconds ahead with the server muted, which brings up
        // the connection error.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(25));
        assertTrue(texts(lobby.noticeView).contains("Lỗi kết nối tới server"));
    }

    @Test
    public void anotherZoneOpensAtRoomOne() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Rival owner = new Rival(server(), "bobby", "NenDat1");
        owner.sit("g3b4");
        ByteArray pass = new ByteArray();
        pass.writeUTF("abc");
        owner.send("112", pass);
        // The room at position 2 is picked, then password table position 3 (g3b4). The box is
        // cancelled with btn_huy and the lobby is left.
        tapRow((ListView) lobby.findViewById(R.id.lv_listroom), 2);
        tapRow(tablesOf(lobby), 3);
        Stage.tap(lobby.findViewById(R.id.btn_huy));
        Stage.tap(lobby.findViewById(R.id.iv_back));
        final Activity choice = Stage.next(lobby);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for a NenDat6 login later than anna's first NenDat1 command, so the choice
                // screen has logged in again after she left.
                return server().getLog().lastIndexOf("anna@NenDat6 login") > server().getLog().indexOf("anna@NenDat1 2");
            }
        });
        settle();
        // Zone position 2 is NenDat2. It opens at roomId 1 and room "cho1", not at the room picked
        // in the earlier zone.
        lobby = pickZone(choice, R.id.iv_nendat, 2);
        settle();
        assertEquals(1, lobby.roomId);
        assertEquals("cho1", server().findSession("anna", "NenDat2").getRoomName());
    }
}
