package com.dralato.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import com.dralato.csprite.CardSprite;

import org.andengine.entity.c_2;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import sfs2x.client.SmartFox;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PublicMessageRequest;
import sfs2x.client.util.ByteArray;
import standin.GameServer;
import standin.GameTable;

@RunWith(RobolectricTestRunner.class)
public class PlayBoardActivityTest {
    /** The game zone of the first "Nền đất" server, whose first room's first table openTable sits at. */
    static final String ZONE = "NenDat1";

    static GameServer server() {
        return GameServer.find("127.0.0.1", 843);
    }

    static GameTable table() {
        return server().getLobby().getTable(ZONE, 1, 1);
    }

    /** From the start, as a user: logs in, picks Nền đất 1, taps the first table and returns the table screen. */
    static PlayBoardActivity openTable(String name) throws Exception {
        return sitAtFirstTable(tableList(name));
    }

    /** From the start, as a user: logs in and picks Nền đất 1; returns its table list. */
    static Activity tableList(String name) throws Exception {
        final Activity choice = Stage.loginAs(name);
        server().setBotDelay(0);
        Stage.tap(choice.findViewById(R.id.iv_nendat));
        final ListView servers = (ListView) choice.findViewById(R.id.lv_list_server);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return servers.isShown() && servers.getChildCount() > 1;
            }
        });
        servers.performItemClick(servers.getChildAt(1), 1, 1);
        return Stage.next(choice);
    }

    static PlayBoardActivity sitAtFirstTable(final Activity tables) throws Exception {
        final ListView list = (ListView) tables.findViewById(R.id.scrTable);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        list.performItemClick(list.getChildAt(0), 0, 0);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(tables).peekNextStartedActivity() != null;
            }
        });
        PlayBoardActivity board = (PlayBoardActivity) Stage.next(tables);
        assertTrue(board.awaitGameCreated(10000));
        settle();
        return board;
    }

    /** Lets the server, the clients, the engine's update thread and the main looper finish their work. */
    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            GameServer.awaitIdle(5000);
            Stage.idle(300);
        }
    }

    /** Like Stage.until, and the main looper's clock moves on 100 ms a round (for the app's delayed tasks). */
    static void untilClocked(final Callable<Boolean> condition) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return condition.call();
            }
        });
    }

    /** Another person, on the stand-in SmartFox client: logs in to the zone and joins the room. */
    static SmartFox person(String name, String room) throws Exception {
        standin.Accounts.register(name, "secret1");
        SmartFox sfs = new SmartFox();
        sfs.connect("127.0.0.1", 843);
        sfs.send(new LoginRequest(name, "secret1", ZONE));
        sfs.send(new ExtensionRequest("2", payload(room)));
        GameServer.awaitIdle(5000);
        return sfs;
    }

    static ISFSObject payload(String utf) {
        ByteArray d = new ByteArray();
        d.writeUTF(utf);
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d.getBytes());
        return params;
    }

    /** The view with this id that the screen shows (several dialogs share ids), or null. */
    static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id that the screen shows, then lets the server and the app answer. */
    static void tapShown(Activity activity, int id) throws Exception {
        View view = shown(activity, id);
        assertNotNull(activity.getResources().getResourceEntryName(id) + " not shown", view);
        Stage.tap(view);
        settle();
    }

    /** A finger press and release on the table's scene at scene coordinates. */
    static void touchScene(PlayBoardActivity board, float x, float y) throws Exception {
        View surface = board.k_2;
        org.andengine.engine.a.b camera = board.q().getCamera();
        float vx = x * surface.getWidth() / camera.getWidth();
        float vy = y * surface.getHeight() / camera.getHeight();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
        settle();
    }

    /** A finger press, a move and a release on the scene, from one point to another (scene coordinates). */
    static void dragScene(PlayBoardActivity board, float x1, float y1, float x2, float y2) throws Exception {
        View surface = board.k_2;
        org.andengine.engine.a.b camera = board.q().getCamera();
        float sx = (float) surface.getWidth() / camera.getWidth();
        float sy = (float) surface.getHeight() / camera.getHeight();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1 * sx, y1 * sy, 0));
        Stage.idle(100);
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x2 * sx, y2 * sy, 0));
        Stage.idle(100);
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2 * sx, y2 * sy, 0));
        settle();
    }

    /** The seat of the named player on the table's scene, or null. */
    static CardSprite seat(PlayBoardActivity board, String name) {
        for (c_2 child : board.q().getScene().getChildren()) {
            if (child instanceof CardSprite && name.equals(((CardSprite) child).text)) {
                return (CardSprite) child;
            }
        }
        return null;
    }

    /** The middle of a shape in scene coordinates (no rotation on the way). */
    static float[] middle(RectangularShape shape) {
        float x = shape.e() / 2;
        float y = shape.g() / 2;
        for (c_2 e = shape; e != null; e = e.getParent()) {
            x += e.s();
            y += e.t();
        }
        return new float[] { x, y };
    }

    static List<String> seatNames() {
        List<String> names = new ArrayList<String>();
        for (GameTable.Seat seat : table().getSeats()) {
            names.add(seat.getName());
        }
        return names;
    }

    /** The texts the table's scene shows, in scene order. */
    static List<String> sceneTexts(PlayBoardActivity board) {
        List<String> texts = new ArrayList<String>();
        collectTexts(board.q().getScene(), texts);
        return texts;
    }

    private static void collectTexts(c_2 entity, List<String> texts) {
        if (entity instanceof a_2 && entity.j()) {
            texts.add(((a_2) entity).getText().toString());
        }
        for (c_2 child : entity.getChildren()) {
            collectTexts(child, texts);
        }
    }

    @Test
    public void sittingShowsTheSeatsAndBackLeavesForTheTableList() throws Exception {
        PlayBoardActivity board = openTable("tester");
        assertEquals(Arrays.asList("tester", "100,000", "may1_1_1", "100,000", "may1_1_2", "100,000", "may1_1_3",
                "100,000"), sceneTexts(board));
        assertEquals(board.findViewById(R.id.iv_begin).getVisibility(), android.view.View.VISIBLE);

        Stage.tap(board.findViewById(R.id.iv_back));
        assertTrue(board.findViewById(R.id.tv_msg).isShown());
        Stage.tap(board.findViewById(R.id.btn_agree));
        Activity tables = Stage.next(board);
        assertTrue(tables instanceof ListTableActivity);
        assertTrue(board.isFinishing());
        settle();
        assertTrue(table().getSeats().isEmpty());
    }

    @Test
    public void aWatcherSeesTheSeatsOfAHandInPlay() throws Exception {
        Activity tables = tableList("watcher");
        SmartFox other = person("other", "g1b1");
        other.send(new ExtensionRequest("3", new SFSObject()));
        GameServer.awaitIdle(5000);
        assertTrue(table().isPlaying());
        PlayBoardActivity board = sitAtFirstTable(tables);
        List<String> texts = sceneTexts(board);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("other", "may1_1_1", "may1_1_2", "may1_1_3")));
        assertFalse(texts.contains("watcher"));
    }

    @Test
    public void theSettingsBoxOpensAndClosesOnATouchElsewhere() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        assertNotNull(shown(board, R.id.btnSCuoc));
        touchScene(board, 400, 200);
        assertNull(shown(board, R.id.btnSCuoc));
    }

    @Test
    public void betSettingsShowTheTableAndOkSendsThem() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSCuoc);
        assertEquals("10", ((EditText) shown(board, R.id.txt_cuoc)).getText().toString());
        assertTrue(((RadioButton) shown(board, R.id.rdb_tudo)).isChecked());
        ((EditText) shown(board, R.id.txt_cuoc)).setText("20");
        tapShown(board, R.id.rdb_411);
        tapShown(board, R.id.rdb_30p);
        tapShown(board, R.id.btn_dongy);
        assertNull(shown(board, R.id.txt_cuoc));
        assertEquals(2000, table().getBet());
        assertTrue(server().getLog().contains("owner@" + ZONE + " 100"));
        assertTrue(((TextView) board.findViewById(R.id.tv_config)).getText().toString().endsWith("CB, Ù 4-11, $2,000"));

        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSCuoc);
        assertEquals("20", ((EditText) shown(board, R.id.txt_cuoc)).getText().toString());
        assertTrue(((RadioButton) shown(board, R.id.rdb_411)).isChecked());
        assertFalse(((RadioButton) shown(board, R.id.rdb_tudo)).isChecked());
        tapShown(board, R.id.btn_huy);
        assertNull(shown(board, R.id.txt_cuoc));
    }

    @Test
    public void gaSettingsAndGaOnOff() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSGA);
        tapShown(board, R.id.rdb_2ga);
        assertFalse(((RadioButton) shown(board, R.id.rdb_1ga)).isChecked());
        assertTrue(((RadioButton) shown(board, R.id.rdb_2ga)).isChecked());
        tapShown(board, R.id.rdb_coga);
        assertFalse(((RadioButton) shown(board, R.id.rdb_kga)).isChecked());
        tapShown(board, R.id.btn_dongy);
        assertNull(shown(board, R.id.rdb_2ga));
        assertTrue(server().getLog().contains("owner@" + ZONE + " 33"));

        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btnSGA);
        assertTrue(((RadioButton) shown(board, R.id.rdb_2ga)).isChecked());
        assertTrue(((RadioButton) shown(board, R.id.rdb_coga)).isChecked());
        tapShown(board, R.id.btn_huy);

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
        tapShown(board, R.id.btn_remove);
        assertEquals("", table().getPassword());
        assertNull(shown(board, R.id.et_pass));
    }

    @Test
    public void inviteAPlayerFromTheLobby() throws Exception {
        Activity tables = tableList("owner");
        table().setBots(0);
        person("guest", "cho1");
        PlayBoardActivity board = sitAtFirstTable(tables);
        assertNotNull(shown(board, R.id.iv_invite_top));
        tapShown(board, R.id.iv_invite_left);
        assertEquals("guest", ((TextView) shown(board, R.id.tvUsername)).getText().toString());
        tapShown(board, R.id.iv_invite);
        assertTrue(ShadowToast.showedToast("Đã gửi lời mời tới guest"));
        assertNull(shown(board, R.id.iv_invite));
        tapShown(board, R.id.btn_huy);
        assertNull(shown(board, R.id.list_player));
    }

    @Test
    public void theOwnerKicksAPlayerAfterConfirming() throws Exception {
        Activity tables = tableList("owner");
        table().setBots(2);
        PlayBoardActivity board = sitAtFirstTable(tables);
        table().setBots(0);
        assertNull(seat(board, "owner").overlay);
        float[] kick = middle((RectangularShape) seat(board, "may1_1_2").overlay);
        touchScene(board, kick[0], kick[1]);
        assertTrue(table().getSeats().size() == 3);
        tapShown(board, R.id.btn_agree);
        assertEquals(Arrays.asList("owner", "may1_1_1"), seatNames());
        assertNull(seat(board, "may1_1_2"));
        assertNotNull(seat(board, "may1_1_1"));
    }

    @Test
    public void theOwnerSwapsSeatsByDragging() throws Exception {
        PlayBoardActivity board = openTable("owner");
        assertEquals(Arrays.asList("owner", "may1_1_1", "may1_1_2", "may1_1_3"), seatNames());
        float[] from = middle(seat(board, "may1_1_1"));
        float[] to = middle(seat(board, "may1_1_3"));
        // a dragged seat hangs from the finger by its bottom edge: drop it over the other seat
        CardSprite target = seat(board, "may1_1_3");
        dragScene(board, from[0], from[1], to[0], to[1] + target.g() / 2 - 5);
        assertEquals(Arrays.asList("owner", "may1_1_3", "may1_1_2", "may1_1_1"), seatNames());
        assertEquals(middle(seat(board, "may1_1_1"))[0], to[0], 1);
    }

    private static int animations(PlayBoardActivity board) {
        int n = 0;
        for (c_2 child : board.q().getScene().getChildren()) {
            if (child instanceof org.andengine.entity.sprite.a_2) {
                n++;
            }
        }
        return n;
    }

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
        assertTrue(log.getText().toString().contains("[owner]: xin chao"));
        assertTrue(sceneTexts(board).contains("xin chao"));
        assertEquals("1", ((TextView) shown(board, R.id.txt_msg_count)).getText().toString());

        SmartFox guest = person("guest", "g1b1");
        guest.send(new PublicMessageRequest("chào cả bàn"));
        settle();
        assertTrue(log.getText().toString().contains("[guest]: chào cả bàn"));
        assertTrue(log.getText().toString().contains("[guest]: đã vào bàn"));
        assertEquals("3", ((TextView) shown(board, R.id.txt_msg_count)).getText().toString());

        tapShown(board, R.id.iv_chat);
        assertNull(shown(board, R.id.txt_msg_count));
        tapGridItem(board, 0);
        assertNull(shown(board, R.id.textInput));
        assertTrue(log.getText().toString().contains("[owner]: Chào cả nhà!"));

        tapShown(board, R.id.iv_chat);
        tapShown(board, R.id.btnEmotion);
        int before = animations(board);
        tapGridItem(board, 0);
        assertTrue(server().getLog().size() > 0);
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
        server().getLobby().makeFriends(me, bot);
        float[] middle = middle(seat(board, "may1_1_1"));
        touchScene(board, middle[0], middle[1]);
        assertEquals("may1_1_1", ((TextView) shown(board, R.id.tvUsername)).getText().toString());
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
        File[] files = new File(Environment.getExternalStorageDirectory(), "thapthanh").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertTrue(ShadowToast.showedToast("ảnh màn hình: " + files[0].getPath() + " đã chụp!"));
    }

    static ISFSObject payload(int b) {
        ByteArray d = new ByteArray();
        d.writeByte((byte) b);
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d.getBytes());
        return params;
    }

    @Test
    public void stopAfterThisHandAfterConfirming() throws Exception {
        Activity tables = tableList("player");
        SmartFox guest = person("guest", "g1b1");
        final PlayBoardActivity board = sitAtFirstTable(tables);
        guest.send(new ExtensionRequest("3", new SFSObject()));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("Bạn đợi guest cho\u0323n no\u0323c");
            }
        });
        guest.send(new ExtensionRequest("70", payload(1)));
        guest.send(new ExtensionRequest("72", payload(0)));
        untilClocked(new Callable<Boolean>() {
            public Boolean call() {
                return board.findViewById(R.id.btn_xin_thoi).isEnabled();
            }
        });
        tapShown(board, R.id.iv_setting);
        tapShown(board, R.id.btn_xin_thoi);
        assertEquals("Bạn muốn hết ván xin thôi?", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        assertTrue(ShadowToast.showedToast("Bạn đã xin thôi hết ván"));
        assertNull(shown(board, R.id.tv_msg));
    }

    private static void pressBack(Activity activity) throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    @Test
    public void theBackKeyClosesTheChatThenLeavesAfterConfirming() throws Exception {
        PlayBoardActivity board = openTable("owner");
        tapShown(board, R.id.iv_chat);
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
        server().sendMessage(me, "Thông báo của hệ thống", 37, 0);
        settle();
        assertEquals("Thông báo của hệ thống", ((TextView) shown(board, R.id.tv_msg)).getText().toString());
        tapShown(board, R.id.btn_agree);
        assertNull(shown(board, R.id.tv_msg));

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
        server().disconnectUser(standin.Accounts.byName("owner").uid, "kick");
        settle();
        assertTrue(ShadowToast.showedToast("Tài khoản của bạn đã có người sử dụng để vào game!"));
        assertNull(server().findSession("owner", ZONE));
    }
}
