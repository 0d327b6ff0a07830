/*
 * Robolectric tests drive PlayBoardActivity through its own views and its engine scene, using
 * static helpers from PlayBoardActivityTest and ListTableActivityTest to open a table, tap shown
 * views, touch or drag the scene and let queued work settle. Each test starts from openTable, from
 * tableList followed by sitAtFirstTable, or from autoTourTables. After settling, a test checks the
 * screen and also the server side: the table from table(), and the log, lobby and sessions from
 * server(). Server state is only read after a settle or a wait, so that replies sent over the
 * client connection have landed. A few local helpers count scene children of one type, click grid
 * items, press Back, and flatten a view tree into its texts.
 */
package com.dralato.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dralato.chan.ListTableActivityTest.server;
import static com.dralato.chan.PlayBoardActivityTest.ZONE;
import static com.dralato.chan.PlayBoardActivityTest.dragScene;
import static com.dralato.chan.PlayBoardActivityTest.middle;
import static com.dralato.chan.PlayBoardActivityTest.openTable;
import static com.dralato.chan.PlayBoardActivityTest.payload;
import static com.dralato.chan.PlayBoardActivityTest.person;
import static com.dralato.chan.PlayBoardActivityTest.sceneTexts;
import static com.dralato.chan.PlayBoardActivityTest.seat;
import static com.dralato.chan.PlayBoardActivityTest.seatNames;
import static com.dralato.chan.PlayBoardActivityTest.settle;
import static com.dralato.chan.PlayBoardActivityTest.shown;
import static com.dralato.chan.PlayBoardActivityTest.sitAtFirstTable;
import static com.dralato.chan.PlayBoardActivityTest.table;
import static com.dralato.chan.PlayBoardActivityTest.tableList;
import static com.dralato.chan.PlayBoardActivityTest.tapShown;
import static com.dralato.chan.PlayBoardActivityTest.touchScene;
import static com.dralato.chan.PlayBoardActivityTest.untilClocked;

import android.app.Activity;
import android.view.KeyEvent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.smartfoxserver.v2.entities.data.SFSObject;

import com.dralato.csprite.CardSprite;

import org.andengine.entity.c_2;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import sfs2x.client.SmartFox;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PublicMessageRequest;
import standin.GameServer;

/** The table's own controls: settings, invitations, talk, leaving, server messages. */
@RunWith(RobolectricTestRunner.class)
public class PlayBoardSettingsTest {
    @Test
    public void theSettingsBoxOpensAndClosesOnATouchElsewhere() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        assertNotNull(shown(board, R.id.btnSCuoc));
        // A touch on the scene at (400, 200), away from the box, is what closes it. The assertion
        // relies on shown giving null once the view is off screen.
        touchScene(board, 400, 200);
        assertNull(shown(board, R.id.btnSCuoc));
    }

    @Test
    public void betSettingsShowTheTableAndOkSendsThem() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSCuoc);
        // The bet box opens with the table's current value, "10", and with rdb_tudo checked.
        assertEquals("10", ((EditText) shown(board, R.id.txt_cuoc)).getText().toString());
        assertTrue(((RadioButton) shown(board, R.id.rdb_tudo)).isChecked());
        ((EditText) shown(board, R.id.txt_cuoc)).setText("20");
        tapShown(board, R.id.rdb_411);
        tapShown(board, R.id.rdb_30p);
        tapShown(board, R.id.btn_dongy);
        assertNull(shown(board, R.id.txt_cuoc));
        // The 20 typed into the box is stored on the server table as 2000, a factor of 100. The
        // "$2,000" at the end of tv_config below shows the same value.
        assertEquals(2000, table().getBet());
        // The server log must hold this entry for the owner's session in ZONE, so the settings
        // went out as a request and were not only kept on screen.
        assertTrue(server().getLog().contains("owner@" + ZONE + " 100"));
        // Choosing rdb_30p starts the tour clock, which is already one second down when the test
        // reads it.
        assertEquals("29:59s", ((TextView) shown(board, R.id.tv_time_tour)).getText().toString());
        assertTrue(((TextView) board.findViewById(R.id.tv_config)).getText().toString().endsWith("CB, Ù 4-11, $2,000"));

        // Reopening the box shows the values that were just sent (20 and rdb_411), not the first
        // defaults, so the dialog reads back the saved settings.
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSCuoc);
        assertEquals("20", ((EditText) shown(board, R.id.txt_cuoc)).getText().toString());
        assertTrue(((RadioButton) shown(board, R.id.rdb_411)).isChecked());
        assertFalse(((RadioButton) shown(board, R.id.rdb_tudo)).isChecked());
        // btn_huy closes the box without sending anything.
        tapShown(board, R.id.btn_huy);
        assertNull(shown(board, R.id.txt_cuoc));
    }

    @Test
    public void gaSettingsAndGaOnOff() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSGA);
        // rdb_1ga and rdb_2ga behave as one group: checking one unchecks the other. rdb_coga and
        // rdb_kga form a second group.
        tapShown(board, R.id.rdb_2ga);
        assertFalse(((RadioButton) shown(board, R.id.rdb_1ga)).isChecked());
        assertTrue(((RadioButton) shown(board, R.id.rdb_2ga)).isChecked());
        tapShown(board, R.id.rdb_coga);
        assertFalse(((RadioButton) shown(board, R.id.rdb_kga)).isChecked());
        tapShown(board, R.id.btn_dongy);
        assertNull(shown(board, R.id.rdb_2ga));
        // Agreeing closes the box and leaves this entry in the server log.
        assertTrue(server().getLog().contains("owner@" + ZONE + " 33"));

        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSGA);
        // Reopening the ga box shows the choices that were just saved.
        assertTrue(((RadioButton) shown(board, R.id.rdb_2ga)).isChecked());
        assertTrue(((RadioButton) shown(board, R.id.rdb_coga)).isChecked());
        tapShown(board, R.id.btn_huy);

        // iv_ga toggles the server table's ga flag and the icon's selected state together. tv_ga
        // reads "0" right after it is switched on.
        tapShown(board, R.id.iv_ga);
        assertTrue(table().isGa());
        assertTrue(board.findViewById(R.id.iv_ga).isSelected());
        assertEquals("0", ((TextView) board.findViewById(R.id.tv_ga)).getText().toString());
        tapShown(board, R.id.iv_ga);
        assertFalse(table().isGa());
        assertFalse(board.findViewById(R.id.iv_ga).isSelected());
    }

    @Test
    public void tablePasswordSetAndCleared() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSetPass);
        ((EditText) shown(board, R.id.et_pass)).setText(" abc ");
        tapShown(board, R.id.btn_dongy);
        assertEquals("abc", table().getPassword());
        assertNull(shown(board, R.id.et_pass));

        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSetPass);
        assertEquals("abc", ((EditText) shown(board, R.id.et_pass)).getText().toString());
        // btn_remove clears the stored password to the empty string and closes the box. It needs
        // no second confirmation.
        tapShown(board, R.id.btn_remove);
        assertEquals("", table().getPassword());
        assertNull(shown(board, R.id.et_pass));
    }

    @Test
    public void inviteAPlayerFromTheLobby() throws Exception {
        Activity tables = tableList("owner");
        // With no bots, only the people added below can show up in the invite list.
        table().setBots(0);
        person("guest", "cho1");
        // waiting in another room: an invitation would seat him at his own room's table
        person("stranger", "cho2");
        // Sitting down happens after both people are in the lobby, so the list opened from
        // iv_invite_left already knows about them.
        PlayBoardActivity board = sitAtFirstTable(tables);
        assertNotNull(shown(board, R.id.iv_invite_top));
        tapShown(board, R.id.iv_invite_left);
        // Exactly one row: guest is listed and stranger is not.
        assertEquals(1, ((ViewGroup) shown(board, R.id.list_player)).getChildCount());
        assertEquals("guest", ((TextView) shown(board, R.id.tvUsername)).getText().toString());
        tapShown(board, R.id.iv_invite);
        assertTrue(ShadowToast.showedToast("Đã gửi lời mời tới guest"));
        // A row's invite button goes away after one send, so the same player cannot be invited
        // twice from the open list.
        assertNull(shown(board, R.id.iv_invite));
        tapShown(board, R.id.btn_huy);
        assertNull(shown(board, R.id.list_player));
    }

    @Test
    public void theOwnerKicksAPlayerAfterConfirming() throws Exception {
        Activity tables = tableList("owner");
        // Two bots sit down together with the owner. They are switched off again right after
        // sitting, so no bot takes the kicked seat.
        table().setBots(2);
        PlayBoardActivity board = sitAtFirstTable(tables);
        table().setBots(0);
        // Only other players' seats carry a kick overlay. The owner's own seat has none.
        assertNull(seat(board, "owner").overlay);
        float[] kick = middle((RectangularShape) seat(board, "may1_1_2").overlay);
        touchScene(board, kick[0], kick[1]);
        // The touch on the overlay only asks for confirmation. All three seats remain until
        // btn_agree is tapped.
        assertTrue(table().getSeats().size() == 3);
        tapShown(board, R.id.btn_agree);
        assertEquals(Arrays.asList("owner", "may1_1_1"), seatNames());
        assertNull(seat(board, "may1_1_2"));
        assertNotNull(seat(board, "may1_1_1"));
    }

    @Test
    public void theOwnerSwapsSeatsByDragging() throws Exception {
        PlayBoardActivity board = openTable("owner");
        // Seat order as the table is first opened: the owner, then the bots in joining order.
        assertEquals(Arrays.asList("owner", "may1_1_1", "may1_1_2", "may1_1_3"), seatNames());
        float[] from = middle(seat(board, "may1_1_1"));
        float[] to = middle(seat(board, "may1_1_3"));
        // a dragged seat hangs from the finger by its bottom edge: drop it over the other seat
        CardSprite target = seat(board, "may1_1_3");
        dragScene(board, from[0], from[1], to[0], to[1] + target.g() / 2 - 5);
        // may1_1_1 and may1_1_3 trade places and may1_1_2 keeps its place. may1_1_1 must end
        // within 1 unit horizontally of where may1_1_3's middle was.
        assertEquals(Arrays.asList("owner", "may1_1_3", "may1_1_2", "may1_1_1"), seatNames());
        assertEquals(middle(seat(board, "may1_1_1"))[0], to[0], 1);
    }

    /**
     * Counts only the direct children of the engine scene that are instances of
     * org.andengine.entity.sprite.a_2. The chat test compares this count before and after an
     * emotion is sent.
     */
    private static int animations(PlayBoardActivity board) {
        int n = 0;
        for (c_2 child : board.q().getScene().getChildren()) {
            if (child instanceof org.andengine.entity.sprite.a_2) {
                n++;
            }
        }
        return n;
    }

    /**
     * Builds the item's view from the adapter and clicks it, passing the position as both position
     * and id. It then settles so the result reaches the screen and the server.
     */
    private static void tapGridItem(PlayBoardActivity board, int position) throws Exception {
        GridView grid = (GridView) shown(board, R.id.grid_chat_smiley);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    @Test
    public void chatQuickTextsAndEmotions() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_chat);
        ((EditText) shown(board, R.id.textInput)).setText("xin chao");
        tapShown(board, R.id.btnSend);
        assertNull(shown(board, R.id.textInput));
        TextView log = (TextView) board.findViewById(R.id.textOutput);
        // A sent message appears in textOutput with the sender in brackets, and also as text on
        // the scene.
        assertTrue(log.getText().toString().contains("[owner]: xin chao"));
        assertTrue(sceneTexts(board).contains("xin chao"));
        // The unread counter counts messages while the chat is closed, starting with the owner's
        // own message.
        assertEquals("1", ((TextView) shown(board, R.id.txt_msg_count)).getText().toString());

        SmartFox guest = person("guest", "g1b1");
        guest.send(new PublicMessageRequest("chào cả bàn"));
        settle();
        assertTrue(log.getText().toString().contains("[guest]: chào cả bàn"));
        assertTrue(log.getText().toString().contains("[guest]: đã vào bàn"));
        // The count is 3: the owner's own message, guest's join notice and guest's message.
        assertEquals("3", ((TextView) shown(board, R.id.txt_msg_count)).getText().toString());

        tapShown(board, R.id.iv_chat);
        // Opening the chat again hides the counter.
        assertNull(shown(board, R.id.txt_msg_count));
        // Grid item 0 is a quick text. Sending it closes the chat and logs "Chào cả nhà!" under
        // the owner's name.
        tapGridItem(board, 0);
        assertNull(shown(board, R.id.textInput));
        assertTrue(log.getText().toString().contains("[owner]: Chào cả nhà!"));

        tapShown(board, R.id.iv_chat);
        tapShown(board, R.id.btnEmotion);
        int before = animations(board);
        tapGridItem(board, 0);
        // An emotion item sends no visible text into the log. Instead it adds exactly one counted
        // child to the scene.
        assertFalse(log.getText().toString().contains("EMC::"));
        assertEquals(before + 1, animations(board));
    }

    @Test
    public void tappingASeatShowsThePlayerAndUnfriends() throws Exception {
        Activity tables = tableList("owner");
        table().setBots(1);
        int me = standin.Accounts.byName("owner").uid;
        PlayBoardActivity board = sitAtFirstTable(tables);
        int bot = standin.Accounts.byName("may1_1_1").uid;
        // The friendship is made directly on the server lobby, so the unfriend path has something
        // to remove.
        server().getLobby().makeFriends(me, bot);
        float[] middle = middle(seat(board, "may1_1_1"));
        // Touching a seat's middle opens the player box for that seat.
        touchScene(board, middle[0], middle[1]);
        assertEquals("may1_1_1", ((TextView) shown(board, R.id.tvUsername)).getText().toString());
        // Unfriending takes two taps, btn_delete and then btn_agree. After it, the player box
        // stays open until btn_huy.
        tapShown(board, R.id.btn_delete);
        tapShown(board, R.id.btn_agree);
        assertFalse(server().getLobby().areFriends(me, bot));
        tapShown(board, R.id.btn_huy);
        assertNull(shown(board, R.id.tvUsername));
    }

    @Test
    public void screenshotIsWritten() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnCapture);
        // The capture is written into the "thapthanh" directory on external storage. Exactly one
        // non-empty file must be there, and the toast quotes its path.
        File[] files = new File(Environment.getExternalStorageDirectory(), "thapthanh").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertTrue(ShadowToast.showedToast("ảnh màn hình: " + files[0].getPath() + " đã chụp!"));
    }

    @Test
    public void stopAfterThisHandAfterConfirming() throws Exception {
        Activity tables = tableList("player");
        SmartFox guest = person("guest", "g1b1");
        final PlayBoardActivity board = sitAtFirstTable(tables);
        // The guest drives its side with raw extension commands. The test waits for the toast
        // naming guest before sending the next two commands, with payloads 1 and 0.
        guest.send(new ExtensionRequest("3", new SFSObject()));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("Bạn đợi guest cho\u0323n no\u0323c");
            }
        });
        guest.send(new ExtensionRequest("70", payload(1)));
        guest.send(new ExtensionRequest("72", payload(0)));
        // untilClocked waits until btn_xin_thoi becomes enabled, which is only after these
        // exchanges. Tapping it earlier would not open the prompt.
        untilClocked(new Callable<Boolean>() {
            public Boolean call() {
                return board.findViewById(R.id.btn_xin_thoi).isEnabled();
            }
        });
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btn_xin_thoi);
        // The request to stop is confirmed first through tv_msg. Only btn_agree sends it and
        // brings the toast.
        assertEquals("Bạn muốn hết ván xin thôi?", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        assertTrue(ShadowToast.showedToast("Bạn đã xin thôi hết ván"));
        assertNull(shown(board, R.id.tv_msg));
    }

    /**
     * Sends a Back key down and up pair, the way a real key press arrives, then settles.
     */
    private static void pressBack(Activity activity) throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    @Test
    public void theBackKeyClosesTheChatThenLeavesAfterConfirming() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_chat);
        // The first Back only closes the open chat and asks nothing. The second Back asks to
        // leave, and agreeing returns to ListTableActivity.
        pressBack(board);
        assertNull(shown(board, R.id.textInput));
        assertNull(shown(board, R.id.tv_msg));
        pressBack(board);
        tapShown(board, R.id.btn_agree);
        assertTrue(Stage.next(board) instanceof ListTableActivity);
    }

    @Test
    public void theRechargeDialogLeavesForTheBank() throws Exception {
        PlayBoardActivity board = openTable("owner");
        // A server message sent with code 41 shows as a dialog. Agreeing opens NganHangActivity
        // and finishes the board.
        server().sendMessage(standin.Accounts.byName("owner").uid, "Bạn không đủ tiền, mời nạp thêm", 41, 0);
        settle();
        assertEquals("Bạn không đủ tiền, mời nạp thêm", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        assertTrue(Stage.next(board) instanceof NganHangActivity);
        assertTrue(board.isFinishing());
    }

    @Test
    public void serverMessagesShowAsDialogsToastsAndExitPrompts() throws Exception {
        PlayBoardActivity board = openTable("owner");
        int me = standin.Accounts.byName("owner").uid;
        // Each code sent here gets its own handling. Code 37 is a dialog that just closes. Code 34
        // is a dialog whose agree is logged on the server. Code 31 is only a toast. Code 19 is a
        // dialog whose agree leaves for the table list.
        server().sendMessage(me, "Thông báo của hệ thống", 37, 0);
        settle();
        assertEquals("Thông báo của hệ thống", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        assertNull(shown(board, R.id.tv_msg));

        server().sendMessage(me, "Bạn có đồng ý?", 34, 0);
        settle();
        tapShown(board, R.id.btn_agree);
        assertNull(shown(board, R.id.tv_msg));
        assertTrue(server().getLog().contains("owner@" + ZONE + " 102"));

        server().sendMessage(me, "Chúc mừng", 31, 0);
        settle();
        assertTrue(ShadowToast.showedToast("Chúc mừng"));

        server().sendMessage(me, "Bạn đã bị chủ bàn mời ra khỏi bàn!", 19, 0);
        settle();
        tapShown(board, R.id.btn_agree);
        assertTrue(Stage.next(board) instanceof ListTableActivity);
    }

    @Test
    public void aLostConnectionIsToldToThePlayer() throws Exception {
        PlayBoardActivity board = openTable("owner");
        // A disconnect with reason "kick" is told to the player by a toast, and the owner's
        // session in ZONE is gone afterwards.
        server().disconnectUser(standin.Accounts.byName("owner").uid, "kick");
        settle();
        assertTrue(ShadowToast.showedToast("Tài khoản của bạn đã có người sử dụng để vào game!"));
        assertNull(server().findSession("owner", ZONE));
    }

    /** From the start, as a user: logs in and follows the server's Đả Lôi Đài notice; returns the AutoTour table list. */
    private static Activity autoTourTables(final String name) throws Exception {
        // The bot delay of 0 speeds up the server's answers. The wait requires both a session in
        // the "NenDat6" zone and choice.gameRoom set, so the notice is only sent once login has
        // finished on both sides.
        final ChoiceServerActivity choice = (ChoiceServerActivity) Stage.loginAs(name);
        server().setBotDelay(0);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return server().findSession(name, "NenDat6") != null && choice.gameRoom != null;
            }
        });
        settle();
        server().sendMessage(standin.Accounts.byName(name).uid, "Đả Lôi Đài đã mở", 37, 0);
        settle();
        Stage.tap(choice.noticeView.getBtnOk());
        return Stage.next(choice);
    }

    @Test
    public void inDaLoiDaiLeavingTheTableLeadsToTheServerChoice() throws Exception {
        PlayBoardActivity board = sitAtFirstTable(autoTourTables("owner"));
        // The owner's seat is seat 0 of AutoTour room 1, table 1.
        assertEquals("owner", server().getLobby().getTable("AutoTour", 1, 1).getSeats().get(0).getName());
        tapShown(board, R.id.iv_back);
        assertEquals("Bạn có chắc muốn rời khỏi giải đấu?", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        // Agreeing to leave a tournament goes back to ChoiceServerActivity, not to the table list,
        // and also ends the AutoTour session.
        assertTrue(Stage.next(board) instanceof ChoiceServerActivity);
        assertNull(server().findSession("owner", "AutoTour"));
    }

    @Test
    public void aTournamentTableShowsTheRankListWhenAHandEnds() throws Exception {
        Activity tables = autoTourTables("watcher");
        standin.Accounts.register("guest", "secret1");
        SmartFox guest = new SmartFox();
        guest.connect("127.0.0.1", 843);
        guest.send(new LoginRequest("guest", "secret1", "AutoTour"));
        guest.send(new ExtensionRequest("2", payload("g1b1")));
        guest.send(new ExtensionRequest("3", new SFSObject()));
        GameServer.awaitIdle(5000);
        final PlayBoardActivity board = sitAtFirstTable(tables);
        // No rank list is shown while the hand is still going.
        assertNull(shown(board, R.id.llTable));
        // the guest leaves before picking a pile: the server plays the hand to its end
        guest.disconnect();
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return shown(board, R.id.llTable) != null;
            }
        });
        assertEquals("Phòng 1, ba\u0300n 1", ((TextView) shown(board, R.id.tv_nametable)).getText().toString());
        List<String> rows = texts(shown(board, R.id.llTable));
        for (String name : Arrays.asList("guest", "may1_1_1", "may1_1_2", "may1_1_3")) {
            // a row: the name, the hands played, the money won at this table (every account began with 100,000)
            String won = new DecimalFormat("#,###,###,###").format(standin.Accounts.byName(name).money - 100000);
            // The cell two after a name holds that account's money minus 100,000, with grouping
            // commas. For example, 102,500 gives "2,500" and 99,500 gives "-500". This lookup
            // relies on texts keeping the children's order.
            assertEquals(won, rows.get(rows.indexOf(name) + 2));
        }
    }

    /**
     * Collects texts depth-first, in child order. A TextView adds its own text, a ViewGroup adds
     * its children's texts, and any other view adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void aSlowConnectionIsToldAtTheTable() throws Exception {
        Activity tables = tableList("owner");
        // With a ping delay of 700 ms set before sitting, the table shows its unstable-connection
        // toast once the player is seated.
        server().setPingDelay(700);
        sitAtFirstTable(tables);
        assertTrue(ShadowToast.showedToast("K\u00eat n\u1ed1i hi\u1ec7n kh\u00f4ng \u1ed5n \u0111\u1ecbnh!!!"));
    }
}
