package com.dralato.chan;

import static com.dralato.chan.ListTableActivityTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import standin.Accounts;
import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    /**
     * Rows as rows() joins them, each "rank name value": accounts are sorted by experience,
     * highest first, so wise at 900 ranks above rich at 10 and player at 0.
     */
    private static final String EXPERIENCE = "1 wise Kinh nghiệm: 900\n2 rich Kinh nghiệm: 10\n3 player Kinh nghiệm: 0\n";
    /**
     * Sorted by money, highest first, and printed with comma thousands separators, so rich's
     * 9000000 shows as "9,000,000".
     */
    private static final String MONEY = "1 rich Quan: 9,000,000\n2 player Quan: 100,000\n3 wise Quan: 5,000\n";

    /** From the start: logs in as "player", with two other accounts held by the server, and taps the rank button. */
    private static Activity openRank() throws Exception {
        Activity choice = Stage.loginAs("player");
        // The extra accounts are registered after loginAs, because it restarts the servers and
        // clears the account store; registering them earlier would lose them.
        Accounts.Account wise = Accounts.register("wise", "secret1");
        wise.exp = 900;
        wise.money = 5000;
        Accounts.Account rich = Accounts.register("rich", "secret1");
        rich.exp = 10;
        rich.money = 9000000;
        return rankFrom(choice);
    }

    /** Waits until the server-choice screen has its own game-zone session, as a user waits for it to load, then taps the rank button. */
    private static Activity rankFrom(Activity choice) throws Exception {
        // Waits for exactly one game-zone session, so that the rank screen's own login can be told
        // apart later.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return gameSessions() == 1;
            }
        });
        awaitServer();
        Stage.tap(choice.findViewById(R.id.iv_rank));
        // The server-choice screen finishes itself when it opens the rankings; Stage.next then
        // builds the activity it asked for.
        assertTrue(choice.isFinishing());
        Activity rank = Stage.next(choice);
        assertTrue(rank instanceof RankActivity);
        return rank;
    }

    /**
     * The list gets an adapter only once rankings have arrived. loginErrorShowsDialog relies on it
     * staying null after a failed login.
     */
    private static void awaitList(final Activity rank) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) rank.findViewById(R.id.lv_list_top)).getAdapter() != null;
            }
        });
    }

    private static void awaitServer() throws Exception {
        // awaitIdle returns false after 5000 ms, which fails the test. The 50 ms of looper time
        // that follows delivers callbacks the app posted to the main thread.
        assertTrue(GameServer.awaitIdle(5000));
        Stage.idle(50);
    }

    /** Open "NenDat6" sessions of "player". */
    private static int gameSessions() {
        int n = 0;
        for (standin.GameSession s : server().getSessions()) {
            // Sessions not yet logged in have no account and are skipped. Only the NenDat6 zone
            // and the name "player" count.
            if ("NenDat6".equals(s.getZone()) && s.getAccount() != null && "player".equals(s.getAccount().name)) {
                n++;
            }
        }
        return n;
    }

    /** The rows shown, one "rank name main-slot" line each. */
    private static String rows(Activity rank) {
        ListView list = (ListView) rank.findViewById(R.id.lv_list_top);
        ListAdapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each index, so each row
            // shows only that index's data.
            View row = adapter.getView(i, null, list);
            sb.append(((TextView) row.findViewById(R.id.tv_stt)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tvUsername)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_money)).getText()).append('\n');
        }
        return sb.toString();
    }

    private static boolean dimmed(Activity rank, int id) {
        // A set color filter marks the inactive tab. The tab that is showing has none.
        return ((ImageView) rank.findViewById(id)).getColorFilter() != null;
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so it is excluded here; otherwise the connecting
        // dialog could be taken for the error alert.
        assertTrue(dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog));
        return (AlertDialog) dialog;
    }

    @Test
    public void opensWithExperienceRanking() throws Exception {
        Activity rank = openRank();
        // Right after opening, the latest dialog is the connecting progress dialog, whose message
        // is written with combining accents.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u0110ang k\u00ea\u0301t n\u00f4\u0301i...", shadowOf(dialog).getMessage().toString());
        awaitList(rank);
        assertFalse(dialog.isShowing());
        assertEquals(EXPERIENCE, rows(rank));
        assertTrue(dimmed(rank, R.id.btn_trieuphu));
        assertFalse(dimmed(rank, R.id.btn_kinhnghiem));
        List<String> log = server().getLog();
        // The ranking request "44" must appear after the screen's own login. If "44" is missing,
        // its index is -1 and the check fails.
        assertTrue(log.toString(), log.indexOf("player@NenDat6 44") > log.indexOf("player@NenDat6 login"));
    }

    @Test
    public void moneyTabThenExperienceTab() throws Exception {
        Activity rank = openRank();
        awaitList(rank);
        Stage.tap(rank.findViewById(R.id.btn_trieuphu));
        assertEquals(MONEY, rows(rank));
        assertTrue(dimmed(rank, R.id.btn_kinhnghiem));
        assertFalse(dimmed(rank, R.id.btn_trieuphu));
        Stage.tap(rank.findViewById(R.id.btn_kinhnghiem));
        assertEquals(EXPERIENCE, rows(rank));
        assertTrue(dimmed(rank, R.id.btn_trieuphu));
        assertFalse(dimmed(rank, R.id.btn_kinhnghiem));
    }

    @Test
    public void backKeyAndBackButtonReturnToServerChoice() throws Exception {
        Activity rank = openRank();
        awaitList(rank);
        // This holds the log size, not a count of logins. awaitOwnSessionOnly searches only the
        // entries added after it.
        int logins = server().getLog().size();
        // Both a down and an up event are sent, as a real key press would.
        rank.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rank.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(rank.isFinishing());
        Activity choice = Stage.next(rank);
        assertTrue(choice instanceof ChoiceServerActivity);
        awaitOwnSessionOnly(logins);

        Activity again = rankFrom(choice);
        awaitList(again);
        assertEquals(EXPERIENCE, rows(again));
        logins = server().getLog().size();
        Stage.tap(again.findViewById(R.id.iv_back));
        assertTrue(again.isFinishing());
        assertTrue(Stage.next(again) instanceof ChoiceServerActivity);
        awaitOwnSessionOnly(logins);
    }

    /** Waits until the new server-choice screen has logged in to the game zone: the rankings' session is closed by then. */
    private static void awaitOwnSessionOnly(final int logFrom) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                List<String> log = server().getLog();
                // A new login from the returning server-choice screen means that screen has
                // reconnected. The gameSessions check that follows then shows the rankings'
                // session is gone.
                return log.subList(logFrom, log.size()).contains("player@NenDat6 login");
            }
        });
        awaitServer();
        assertEquals(1, gameSessions());
    }

    @Test
    public void loginErrorShowsDialog() throws Exception {
        Activity choice = Stage.loginAs("player");
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return gameSessions() == 1;
            }
        });
        // The password changes after the server-choice screen has logged in, so only the rank
        // screen's own login fails.
        Accounts.byName("player").password = "changed1";
        Activity rank = rankFrom(choice);
        awaitServer();
        AlertDialog alert = latestAlert();
        assertTrue(alert.isShowing());
        assertEquals("Đăng nhập không thành công", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stage.idle(50);
        // OK closes the connecting dialog too, so the screen can be left
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // After OK the screen stays open and shows no list.
        assertFalse(rank.isFinishing());
        assertNull(((ListView) rank.findViewById(R.id.lv_list_top)).getAdapter());
    }

    @Test
    public void serverMessageToastAndConnectionLostDialog() throws Exception {
        Activity rank = openRank();
        awaitList(rank);
        // Messages and disconnects are addressed by the account's uid, not by its name.
        int uid = Accounts.byName("player").uid;
        server().sendMessage(uid, "Bảo trì lúc 22h", 0, 0);
        awaitServer();
        assertEquals("Bảo trì lúc 22h", ShadowToast.getTextOfLatestToast());

        // When the server drops the user, the screen answers with an alert saying the account is
        // in use elsewhere.
        server().disconnectUser(uid, "kick");
        awaitServer();
        AlertDialog alert = latestAlert();
        assertTrue(alert.isShowing());
        assertEquals("Tài khoản của bạn đã có người sử dụng để vào game!", shadowOf(alert).getMessage().toString());
    }
}
