package com.dralato.chan;

import static com.dralato.chan.ListTableActivityTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.ListView;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import com.dralato.csprite.CardSprite;
import com.dralato.util.AppUtils;

import org.andengine.entity.c_2;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import sfs2x.client.SmartFox;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;
import standin.GameServer;
import standin.GameTable;

@RunWith(RobolectricTestRunner.class)
public class PlayBoardActivityTest {
    /** The game zone of the first "Nền đất" server, whose first room's first table openTable sits at. */
    static final String ZONE = "NenDat1";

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
                return servers.isShown() && servers.getChildCount() > 1 && ((ChoiceServerActivity) choice).gameRoom != null;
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

    /** A request payload of one byte. */
    static ISFSObject payload(int b) {
        ByteArray d = new ByteArray();
        d.writeByte((byte) b);
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d.getBytes());
        return params;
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
        assertTrue(board.findViewById(R.id.iv_begin).isShown());

        Stage.tap(board.findViewById(R.id.iv_back));
        assertTrue(board.findViewById(R.id.tv_msg).isShown());
        Stage.tap(board.findViewById(R.id.btn_agree));
        final Activity tables = Stage.next(board);
        assertTrue(tables instanceof ListTableActivity);
        assertTrue(board.isFinishing());
        settle();
        assertTrue(table().getSeats().isEmpty());
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) tables.findViewById(R.id.scrTable)).getChildCount() > 0
                        && server().getSessions().size() == 1;
            }
        });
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
    public void aDealerWhoLeavesHasThePilePickedOnceTheDealIsLaidOut() throws Exception {
        Activity tables = tableList("player");
        SmartFox dealer = person("dealer", "g1b1");
        final PlayBoardActivity board = sitAtFirstTable(tables);
        dealer.send(new ExtensionRequest("3", new SFSObject()));
        GameServer.awaitIdle(5000);
        dealer.disconnect();
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return board.groupSprites != null && board.groupSprites.size() == 4;
            }
        });
        // the server picked the dealer's pile only after the whole deal: four piles of seven stay
        for (List<?> pile : board.groupSprites) {
            assertEquals(7, pile.size());
        }
    }

    @Test
    public void aMillisecondTimeBeyondTheIntRangeGivesItsSeconds() {
        assertEquals(1700000000, AppUtils.toSignedSeconds(1700000000123L));
        assertEquals(-1700000000, AppUtils.toSignedSeconds(-1700000000123L));
    }
}
