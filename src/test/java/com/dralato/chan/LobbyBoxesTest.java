/*
 * Drives the lobby's friend, mail and gift boxes with Robolectric against the game server returned
 * by server(). Other players are simulated as Rival clients that send commands such as a03, s01
 * and t01. The lobby is entered through ListTableActivityTest.enter, and every tap or server event
 * is followed by settle() so replies reach the UI thread before anything is asserted. Each box's
 * list is given a fixed layout before it is read, so its rows exist as child views, and paging is
 * triggered by calling the list's own scroll listener with the idle state. Assertions check both
 * the rendered row texts and the server's lobby state.
 */
package com.dralato.chan;

import static com.dralato.chan.ListTableActivityTest.enter;
import static com.dralato.chan.ListTableActivityTest.server;
import static com.dralato.chan.ListTableActivityTest.settle;
import static com.dralato.chan.ListTableActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.dralato.chan.ListTableActivityTest.Rival;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import sfs2x.client.util.ByteArray;
import standin.Accounts;
import standin.GameServer;

/** The lobby's friend, mail and gift boxes, from the start through the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyBoxesTest {
    @Before
    public void dropConnection() {
        // Runs before each test so that a session left open by an earlier test cannot serve this
        // test's lobby.
        ListTableActivityTest.dropSession();
    }

    /** Lays the list out tall enough for every row and returns it. */
    private static ListView laidOut(View box) {
        // A ListView only creates child views for rows that fit in its laid-out height, so
        // measuring it at an exact 800x3000 and laying it out makes every loaded row a child;
        // without this step getChildCount would be 0.
        ListView list = (ListView) box.findViewById(R.id.lv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        return list;
    }

    /**
     * Joins each row's texts with a newline, so split("\n").length counts rows. An empty list
     * gives "", and since "".split("\n") has length 1, the tests compare empty lists with ""
     * rather than counting.
     */
    private static String rowTexts(View box) {
        ListView list = laidOut(box);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(texts(list.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    /** The view with the id in row n (from 0) of the box's list. */
    private static View inRow(View box, int n, int id) {
        // getChildAt returns null when row n was not laid out, so asking for a missing row ends in
        // a NullPointerException.
        return laidOut(box).getChildAt(n).findViewById(id);
    }

    /** The end of a fling that has brought the list's last row into view. */
    private static void scrolledToEnd(View box) throws Exception {
        ListView list = laidOut(box);
        // Reads the private listener the app registered on the list and calls it with
        // SCROLL_STATE_IDLE, as the end of a real fling would; with every row laid out, the last
        // row is visible at that moment.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** A tap on row n (from 0) of the list. */
    private static void shadowClick(ListView list, int n) throws Exception {
        // The shadow fires the list's item click listener for position n without any touch events.
        org.robolectric.Shadows.shadowOf(list).performItemClick(n);
        settle();
    }

    private static void tap(View view) throws Exception {
        Stage.tap(view);
        settle();
    }

    private static int uid(String name) {
        return Accounts.byName(name).uid;
    }

    /**
     * A payload holding one int, such as the uid of the player a request is aimed at.
     */
    private static ByteArray intArg(int value) {
        ByteArray d = new ByteArray();
        d.writeInt(value);
        return d;
    }

    @Test
    public void friendRequestsAreAcceptedOrMovedToWaiting() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // Both players send a03 with anna's uid, and the box lists them in arrival order, as rows
        // 1 and 2 show.
        new Rival(server(), "bobby", "NenDat1").send("a03", intArg(uid("anna")));
        new Rival(server(), "carol", "NenDat1").send("a03", intArg(uid("anna")));
        settle();
        tap(lobby.findViewById(R.id.iv_nav_friend));
        View box = lobby.friendBox;
        assertTrue(box.isShown());
        // "|1|bobby" is exactly 8 characters long, so substring(0, 8) compares just the row number
        // and the name.
        assertEquals("|1|bobby", rowTexts(box).split("\n")[0].substring(0, 8));
        assertTrue(rowTexts(box).contains("|2|carol"));
        // Accepting row 0 makes the two friends on the server and drops bobby from the list, which
        // leaves carol at row 0.
        tap(inRow(box, 0, R.id.btn_ok));
        assertTrue(server().getLobby().areFriends(uid("anna"), uid("bobby")));
        assertFalse(rowTexts(box).contains("bobby"));
        // Putting carol on hold and then opening the waiting list shows her there as row 1, and
        // her wait button is hidden because she is already waiting.
        tap(inRow(box, 0, R.id.btn_wait));
        tap(box.findViewById(R.id.iv_waitting_friend));
        assertTrue(rowTexts(box).startsWith("|1|carol"));
        assertFalse(inRow(box, 0, R.id.btn_wait).isShown());
    }

    @Test
    public void friendListShowsFriendsAndSearchFindsAPlayer() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // bobby is seated at table g2b3, so his friend row shows the zone and the table as
        // "NenDat1 - g2b3", and its online marker is selected.
        new Rival(server(), "bobby", "NenDat1").sit("g2b3");
        // dave is registered but never connects, so his search result shows the online marker
        // unselected.
        Accounts.register("dave", "secret1");
        server().getLobby().makeFriends(uid("anna"), uid("bobby"));
        settle();
        tap(lobby.findViewById(R.id.iv_nav_friend));
        View box = lobby.friendBox;
        tap(box.findViewById(R.id.iv_list_friend));
        // Opening the friend list sends a08 from anna in zone NenDat1, as the server log records.
        assertTrue(server().getLog().contains("anna@NenDat1 a08"));
        assertTrue(rowTexts(box), rowTexts(box).startsWith("|1|bobby|NenDat1 - g2b3"));
        assertTrue(inRow(box, 0, R.id.iv_online).isSelected());
        ((EditText) box.findViewById(R.id.et_search)).setText(" dave ");
        tap(box.findViewById(R.id.btn_search));
        assertTrue(rowTexts(box), rowTexts(box).startsWith("|1|dave|"));
        assertEquals(1, laidOut(box).getChildCount());
        assertFalse(inRow(box, 0, R.id.iv_online).isSelected());
    }

    @Test
    public void unfriendAsksFirst() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Accounts.register("bobby", "secret1");
        server().getLobby().makeFriends(uid("anna"), uid("bobby"));
        settle();
        tap(lobby.findViewById(R.id.iv_nav_friend));
        View box = lobby.friendBox;
        tap(box.findViewById(R.id.iv_list_friend));
        tap(inRow(box, 0, R.id.btn_delete));
        // Deleting only raises a confirmation notice; the friendship stays on the server until OK
        // is tapped.
        assertTrue(texts(lobby.noticeView).contains("Bạn có muốn hủy kết bạn không?"));
        assertTrue(server().getLobby().areFriends(uid("anna"), uid("bobby")));
        tap(lobby.noticeView.getBtnOk());
        assertFalse(server().getLobby().areFriends(uid("anna"), uid("bobby")));
        assertFalse(lobby.noticeView.isShown());
        assertEquals("", rowTexts(box));
    }

    @Test
    public void aFriendPageComingWhileTheListIsShownIsAddedOnTheUiThread() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        // Six friends are more than the first page holds, so the list needs a second page to show
        // all of them.
        for (int i = 1; i <= 6; i++) {
            server().getLobby().makeFriends(uid("anna"), Accounts.register("ban" + i, "secret1").uid);
        }
        tap(lobby.findViewById(R.id.iv_nav_friend));
        View box = lobby.friendBox;
        tap(box.findViewById(R.id.iv_list_friend));
        ListView list = laidOut(box);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        // The idle scroll state makes the list ask for page 2.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // page 2 has come on the connection's thread; the list lays its rows out before the UI thread runs
        GameServer.awaitIdle(5000);
        // ListView's layout checks the adapter count against the count it was last notified of.
        // Forcing a layout here, before the UI thread runs, shows that the page from the
        // connection's thread has not yet changed the adapter; after settle all 6 rows are
        // present.
        ReflectionHelpers.callInstanceMethod(list, "layoutChildren");
        settle();
        assertEquals(6, rowTexts(box).split("\n").length);
    }

    /** bobby, a friend of anna, writes her n mails "tin 1".."tin n". */
    private static void mails(int n) throws Exception {
        // Connecting bobby and making the two friends comes before any mail, and each s01 payload
        // is anna's uid followed by the text "tin i".
        Rival bobby = new Rival(server(), "bobby", "NenDat1");
        server().getLobby().makeFriends(uid("anna"), bobby.uid);
        for (int i = 1; i <= n; i++) {
            ByteArray d = intArg(uid("anna"));
            d.writeUTF("tin " + i);
            bobby.send("s01", d);
        }
        settle();
    }

    @Test
    public void mailListPagesOnScroll() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        mails(6);
        // All six mails are unread, so the lobby's badge reads 6.
        assertEquals("6", lobby.txt_mail_count.getText().toString());
        tap(lobby.findViewById(R.id.iv_nav_mail));
        View box = lobby.messageBox;
        assertTrue(box.isShown());
        String rows = rowTexts(box);
        // The first page holds 5 rows, newest first, so "tin 6" is row 1; the scroll then loads
        // the remaining mail, and "tin 1" becomes row 6.
        assertEquals(5, rows.split("\n").length);
        assertTrue(rows, rows.startsWith("|1|bobby|tin 6|"));
        scrolledToEnd(box);
        rows = rowTexts(box);
        assertEquals(6, rows.split("\n").length);
        assertTrue(rows, rows.contains("|6|bobby|tin 1|"));
    }

    @Test
    public void mailIsReadAnsweredAndDeleted() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        mails(1);
        tap(lobby.findViewById(R.id.iv_nav_mail));
        View box = lobby.messageBox;
        // Tapping row 0 opens the mail; reading the only unread mail hides the badge.
        shadowClick(laidOut(box), 0);
        assertTrue(texts(box), texts(box).contains("|Từ: |bobby|"));
        assertTrue(texts(box).contains("|tin 1"));
        assertFalse(lobby.txt_mail_count.isShown());
        // Answering fills in the sender as the recipient, and the sent reply counts as one mail
        // from anna to bobby on the server.
        tap(box.findViewById(R.id.btn_answer));
        assertTrue(texts(box).contains("|bobby"));
        ((EditText) box.findViewById(R.id.et_content)).setText("chào bobby");
        tap(box.findViewById(R.id.btn_send));
        assertEquals(1, server().getLobby().mailCount(uid("anna"), uid("bobby")));
        // Going back to the inbox, opening the mail again and deleting it leaves the list empty.
        tap(box.findViewById(R.id.iv_box));
        shadowClick(laidOut(box), 0);
        tap(box.findViewById(R.id.btn_delete));
        assertEquals("", rowTexts(box));
    }

    /** From the start: anna enters the lobby with bobby as a friend and taps a button on his row. */
    private static ListTableActivity tapFriendRow(int button) throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Accounts.register("bobby", "secret1");
        server().getLobby().makeFriends(uid("anna"), uid("bobby"));
        settle();
        tap(lobby.findViewById(R.id.iv_nav_friend));
        tap(lobby.friendBox.findViewById(R.id.iv_list_friend));
        tap(inRow(lobby.friendBox, 0, button));
        return lobby;
    }

    @Test
    public void friendRowWritesAMail() throws Exception {
        ListTableActivity lobby = tapFriendRow(R.id.btn_send_msg);
        View box = lobby.messageBox;
        // The send-mail button on a friend row swaps the friend box for the message box.
        assertTrue(box.isShown());
        assertFalse(lobby.friendBox.isShown());
        ((EditText) box.findViewById(R.id.et_content)).setText("hẹn tối nay");
        tap(box.findViewById(R.id.btn_send));
        assertEquals(1, server().getLobby().mailCount(uid("anna"), uid("bobby")));
        // The sent list shows the mail just written as row 1.
        tap(box.findViewById(R.id.iv_sended));
        assertTrue(rowTexts(box), rowTexts(box).startsWith("|1|bobby|hẹn tối nay|"));
    }

    @Test
    public void giftHistoryPagesOnScroll() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        Rival bobby = new Rival(server(), "bobby", "NenDat1");
        for (int i = 1; i <= 6; i++) {
            // A t01 payload carries the recipient's name, the recipient's uid, the amount and an
            // empty string. With i from 1 to 6 this sends gifts of 1,000 up to 6,000.
            ByteArray d = new ByteArray();
            d.writeUTF("anna");
            d.writeInt(uid("anna"));
            d.writeInt(1000 * i);
            d.writeUTF("");
            bobby.send("t01", d);
        }
        settle();
        tap(lobby.findViewById(R.id.iv_nav_gift));
        View box = lobby.giftBox;
        tap(box.findViewById(R.id.iv_list_received));
        String rows = rowTexts(box);
        assertEquals(5, rows.split("\n").length);
        // Gifts are listed newest first, so 6000 leads the list, shown with a grouping separator
        // as "6,000"; the first page again holds 5 rows.
        assertTrue(rows, rows.startsWith("|1|bobby|6,000|"));
        assertTrue(box.findViewById(R.id.iv_list_received).isSelected());
        scrolledToEnd(box);
        rows = rowTexts(box);
        assertEquals(6, rows.split("\n").length);
        assertTrue(rows, rows.contains("|6|bobby|1,000|"));
    }

    @Test
    public void giftIsSentAfterTheTransferConfirm() throws Exception {
        ListTableActivity lobby = tapFriendRow(R.id.btn_give_gift);
        View box = lobby.giftBox;
        assertTrue(box.isShown());
        assertTrue(texts(box).contains("|bobby"));
        ((EditText) box.findViewById(R.id.et_quan)).setText("5000");
        tap(box.findViewById(R.id.btn_send));
        // The confirmation quotes the formatted amount and the recipient, and nothing is
        // transferred before OK, so the total is still 0.
        assertTrue(texts(lobby.noticeView), texts(lobby.noticeView)
                .contains("Bạn có chắc chắn muốn chuyển 5,000 Quan cho tài khoản bobby"));
        assertEquals(0, server().getLobby().giftTotal(uid("anna"), uid("bobby")));
        tap(lobby.noticeView.getBtnOk());
        assertEquals(5000, server().getLobby().giftTotal(uid("anna"), uid("bobby")));
        // After a transfer of 5,000 the balance reads 95,000, so it stood at 100,000 before the
        // gift.
        assertEquals("95,000", ((android.widget.TextView) lobby.findViewById(R.id.tvMoney)).getText().toString());
        assertTrue(rowTexts(box), rowTexts(box).startsWith("|1|bobby|5,000|"));
    }

    @Test
    public void boxOpenedBeforeTheSwitchToAutoTourStillLoads() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        tap(lobby.findViewById(R.id.iv_nav_friend));
        // The friend box is opened and closed once while the session is still in NenDat1.
        tap(lobby.friendBox.findViewById(R.id.btn_close));
        new Rival(server(), "bobby", "AutoTour").send("a03", intArg(uid("anna")));
        // This server message brings up a notice; tapping its OK moves the session into the
        // AutoTour zone, as the "anna@AutoTour login" log line confirms.
        server().sendMessage(uid("anna"), "Đả Lôi Đài bắt đầu", 37, 0);
        settle();
        tap(lobby.noticeView.getBtnOk());
        assertTrue(server().getLog().contains("anna@AutoTour login"));
        tap(lobby.findViewById(R.id.iv_nav_friend));
        // The box, which was created in the old zone, still shows the request that arrived from
        // the new zone.
        assertTrue(rowTexts(lobby.friendBox), rowTexts(lobby.friendBox).startsWith("|1|bobby"));
    }

    @Test
    public void giftBoxFirstOpenedAfterTheSwitchToAutoTourListsEachGiftOnce() throws Exception {
        ListTableActivity lobby = enter("anna", R.id.iv_nendat, 1);
        server().sendMessage(uid("anna"), "Đả Lôi Đài bắt đầu", 37, 0);
        settle();
        tap(lobby.noticeView.getBtnOk());
        ByteArray d = new ByteArray();
        d.writeUTF("anna");
        d.writeInt(uid("anna"));
        d.writeInt(1000);
        d.writeUTF("");
        new Rival(server(), "bobby", "AutoTour").send("t01", d);
        settle();
        tap(lobby.findViewById(R.id.iv_nav_gift));
        tap(lobby.giftBox.findViewById(R.id.iv_list_received));
        String rows = rowTexts(lobby.giftBox);
        assertTrue(rows, rows.startsWith("|1|bobby|1,000|"));
        // The single gift produces exactly one row, not one row for each zone the session has
        // joined.
        assertEquals(rows, 1, rows.split("\n").length);
    }
}
