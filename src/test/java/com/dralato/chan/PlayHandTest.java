/*
 * Robolectric tests that play whole hands of Chắn on PlayBoardActivity, with the engine ticked by
 * the tests themselves rather than by its own thread. Each test calls open(), which sits "tester"
 * at a table and pauses the Choreographer. startHand can stack a known 100-card deck built by
 * deck(), then starts the hand and picks a pile and a card. The tests act through tapSprite,
 * tapOverLower and tapView, and wait with until, which repeats step: it lets the server go idle,
 * ticks the engine and runs the main looper. Assertions compare the board's fields (handCards,
 * button tags, timer, dialogs) with the server's GameTable hand, and the recorded sounds with the
 * expected raw resources.
 */
package com.dralato.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralato.csprite.MarkedSprite;
import com.dralato.model.Match;

import org.andengine.engine.Engine;
import org.andengine.input.a.a_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import standin.GameServer;
import standin.GameTable;

/** A hand of Chắn on the table, from the table's own buttons and touches, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayHandTest {
    /**
     * Every Callable reads this field, not a captured copy. That way, waits after sitting down
     * again follow the new activity.
     */
    private PlayBoardActivity board;
    /** The sounds the table has played, in order. */
    private final List<String> played = new ArrayList<String>();

    @Before
    public void manualEngine() {
        // Set before each test and cleared in threadedEngine. Meanwhile the helpers drive the
        // engine through board.q().tick.
        Engine.manualTicks = true;
        // Each media source the table asks about is appended to played, and is reported as 200 ms
        // long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                played.add(source.toString());
                return new ShadowMediaPlayer.MediaInfo(200, 0);
            }
        });
    }

    @After
    public void threadedEngine() {
        Engine.manualTicks = false;
        // open() paused the Choreographer, so it is released here for whatever runs next.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void ownerStartsPicksThePileAndTheCardAndGetsTheHand() throws Exception {
        open();
        startHand(null);
        // The server's own deal (no stacked deck) must match the cards on screen, compared as
        // sorted id lists.
        assertEquals(sorted(table().getHand().getHandOf(board.myPlayerId)), ids(board.handCards));
        // the chosen pile of the five went to the middle
        assertEquals(4, board.groupSprites.size());
        assertTrue(board.dealerSprite.j());
        // The left button's tag names its drawable, so a tag of btn_danh means the discard button
        // is up.
        assertEquals(Integer.valueOf(R.drawable.btn_danh), board.leftActionButton.getTag());
        assertEquals("PLAY/DISCARD", table().getHand().getPhase());
    }

    @Test
    public void raiseLowerDiscardEatDrawPassAndMoveOutOfTurn() throws Exception {
        open();
        // mine: chi chi and 3..21; the bots draw 22, 23 and 20 and pass them
        startHand(deck(range(0, 3, 21), 22, 23, 20, 25, 26, 24, 25));
        MarkedSprite three = card(3);
        float x = three.s();
        float y = three.t();
        tapSprite(three);
        settle();
        // A first tap moves the card 30 units away from where it lay, with 0.5 allowed for
        // rounding. A second tap brings it back to a distance of 0.
        assertEquals(30, Math.hypot(three.s() - x, three.t() - y), 0.5);
        tapSprite(three);
        settle();
        assertEquals(0, Math.hypot(three.s() - x, three.t() - y), 0.5);
        tapSprite(card(4));
        // on the strip of 5 that lies over the card below it, 5 rises and 4 goes down
        tapOverLower(card(5));
        settle();
        assertTrue(card(5).isSelected());
        assertTrue(!card(4).isSelected());
        // Discarding 5 leaves 19 cards. After the bots' turns the card on the table is 20, the
        // third of the stacked pile.
        tapView(board.leftActionButton);
        myTurnWith(R.drawable.btn_anbai, R.drawable.btn_bocbai);
        assertTrue(!table().getHand().getHandOf(board.myPlayerId).contains(5));
        assertEquals(19, board.handCards.size());
        assertEquals(20, table().getHand().getTableCard());
        // thất vạn eaten with thất văn
        tapSprite(card(19));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return Integer.valueOf(R.drawable.btn_danh).equals(board.leftActionButton.getTag())
                        && board.leftActionButton.isShown();
            }
        });
        // After eating, the hand on screen must again match the server's hand.
        assertEquals(sorted(table().getHand().getHandOf(board.myPlayerId)), ids(board.handCards));
        tapSprite(card(6));
        tapView(board.leftActionButton);
        myTurnWith(R.drawable.btn_anbai, R.drawable.btn_bocbai);
        assertEquals(24, table().getHand().getTableCard());
        // bốc by a tap on the pile
        tapSprite(board.dealerSprite);
        myTurnWith(R.drawable.btn_anbai, R.drawable.btn_duoi);
        // My draw puts 25 on the table, and the hand moves to the take-or-pass phase.
        assertEquals(25, table().getHand().getTableCard());
        assertEquals("PLAY/TAKE_OR_PASS", table().getHand().getPhase());
        // dưới; the next seat then waits, and a draw from the pile out of turn is refused here
        ListTableActivityTest.server().setBotDelay(600000);
        tapView(board.rightActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.actingPlayerId != board.myPlayerId;
            }
        });
        assertEquals("PLAY/TAKE_OR_DRAW", table().getHand().getPhase());
        // With the next seat acting, touching the pile brings the latest toast, the not-your-turn
        // refusal, and makes no draw.
        tapSprite(board.dealerSprite);
        settle();
        assertEquals("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chiuThenDiscard() throws Exception {
        open();
        // mine: chi chi, three tứ sách (9), 3..8 and 10..19; the third card drawn is the fourth tứ sách
        List<Integer> mine = range(0, 3, 8);
        mine.addAll(Arrays.asList(9, 9, 9));
        mine.addAll(range(null, 10, 19));
        startHand(deck(mine, 22, 23, 9, 25, 26, 24));
        tapSprite(card(19));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.chiuButton.isShown();
            }
        });
        // Chíu is offered after my discard of 19. Once it is done the button hides and the discard
        // button returns.
        tapView(board.chiuButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.leftActionButton.isShown()
                        && Integer.valueOf(R.drawable.btn_danh).equals(board.leftActionButton.getTag());
            }
        });
        assertTrue(!board.chiuButton.isShown());
        // All four 9s, the three held and the one drawn, are gone from my hand.
        assertTrue(!table().getHand().getHandOf(board.myPlayerId).contains(9));
        settle();
        assertEquals(sorted(table().getHand().getHandOf(board.myPlayerId)), ids(board.handCards));
        tapSprite(card(3));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !table().getHand().getHandOf(board.myPlayerId).contains(3);
            }
        });
        settle();
        assertEquals(sorted(table().getHand().getHandOf(board.myPlayerId)), ids(board.handCards));
    }

    @Test
    public void declareUXuongAndReadTheResultThePileAndAllHands() throws Exception {
        open();
        declareU();
        ListView cuoc = (ListView) board.findViewById(R.id.lv_listcuoc);
        TextView summary = (TextView) board.findViewById(R.id.tv_cuoc_xuong);
        // Each list item adds to the summary. Item 3 gives " chì", clearing goes back to " xuông",
        // and items 2, 16 and 16 give " thông, 2 lèo", since the same item picked twice counts
        // twice.
        pick(cuoc, 3);
        settle();
        assertEquals(" chì", summary.getText().toString());
        tapView(board.findViewById(R.id.btn_clear_cuoc));
        settle();
        assertEquals(" xuông", summary.getText().toString());
        pick(cuoc, 2);
        pick(cuoc, 16);
        pick(cuoc, 16);
        settle();
        assertEquals(" thông, 2 lèo", summary.getText().toString());
        assertTrue(board.autoBetButton.isShown());
        // Cleared so that only the sounds of the declaration are compared.
        played.clear();
        tapView(board.findViewById(R.id.btn_xuong_u));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.bettingDialogView.isShown();
            }
        });
        assertEquals("tester \u00d9:  th\u00f4ng 2 l\u00e8o", board.betTitleText.getText().toString());
        // With thông and 2 lèo declared the points read from "3 ". The auto declaration later
        // reads from "1 ".
        assertTrue(board.pointText.getText().toString().startsWith("3 "));
        settle();
        // One sound per declared cuoc, in order: thong, then haileo.
        assertEquals(Arrays.asList(sound(R.raw.thong), sound(R.raw.haileo)), played);
        // đọc nọc: the 20 cards left in the pile take the place of my hand's rows, then back
        for (org.andengine.entity.sprite.e sprite : board.restSprites) {
            assertTrue(sprite.j());
        }
        tapSprite(touchArea(ScaleTouchButton.class));
        settle();
        assertEquals(21, board.activeSprites.size());
        for (org.andengine.entity.sprite.e sprite : board.restSprites) {
            assertTrue(!sprite.j());
        }
        tapSprite(touchArea(ScaleTouchButton.class));
        settle();
        for (org.andengine.entity.sprite.e sprite : board.activeSprites) {
            assertTrue(!sprite.j());
        }
        for (org.andengine.entity.sprite.e sprite : board.restSprites) {
            assertTrue(sprite.j());
        }
        // xem bài: the three other hands of 19 cards each
        tapSprite(touchArea(ScaleTouchSprite.class));
        settle();
        assertEquals(Arrays.asList(19, 19, 19), shownHands());
    }

    @Test
    public void skipMyUThenAnotherPlayerWins() throws Exception {
        open();
        // mine: nine pairs, bát sách (21) and thất sách (18); the first bot draws thất văn (19), which I may Ù on.
        // The first bot holds nine pairs and cửu vạn (26), and wins on the cửu vạn I draw and pass.
        startHand(deck(Arrays.asList(3, 3, 4, 4, 6, 6, 7, 7, 9, 9, 10, 10, 12, 12, 13, 13, 15, 15, 18, 21),
                Arrays.asList(5, 5, 8, 8, 11, 11, 14, 14, 17, 17, 20, 20, 23, 23, 24, 24, 25, 25, 26),
                19, 22, 16, 26));
        // Discarding 21 lets the first bot draw 19, which brings up both fold and Ù. Folding hides
        // both.
        tapSprite(card(21));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.foldButton.isShown() && board.uButton.isShown();
            }
        });
        tapView(board.foldButton);
        settle();
        assertTrue(!board.foldButton.isShown() && !board.uButton.isShown());
        myTurnWith(R.drawable.btn_anbai, R.drawable.btn_bocbai);
        assertEquals("PLAY/TAKE_OR_DRAW", table().getHand().getPhase());
        // The right button draws while it shows btn_bocbai, then passes once it shows btn_duoi.
        // The passed 26 is what the first bot wins on.
        tapView(board.rightActionButton);
        myTurnWith(R.drawable.btn_anbai, R.drawable.btn_duoi);
        tapView(board.rightActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.bettingDialogView.isShown();
            }
        });
        assertTrue(ShadowToast.showedToast("may1_1_1 \u0111\u00e3 ch\u1ecdn \u00f9 r\u1ed3i , h\u00e3y \u0111\u1ee3i trong gi\u00e2y l\u00e1t!"));
        assertTrue(ShadowToast.showedToast("may1_1_1 \u0111ang ch\u01a1\u0300 \u00d9 con n\u00e0y!!!"));
        assertEquals("may1_1_1 \u00d9: ", board.betTitleText.getText().toString());
        // The win belongs to another player, so the bet table for declaring stays hidden for me.
        assertTrue(!board.betTableView.isShown());
    }

    @Test
    public void turnTimerFollowsTheActingSeatAndAReturnResumesTheHand() throws Exception {
        open();
        startHand(null);
        // At the start the timer sits over my own seat.
        assertTrue(timerOver(board.myPlayerId));
        // the next seat takes its time
        ListTableActivityTest.server().setBotDelay(600000);
        tapSprite(board.handCards.get(0));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.actingPlayerId != board.myPlayerId && timerOver(board.actingPlayerId)
                        && "20".equals(board.countdownText.getText().toString());
            }
        });
        // One second on the main looper takes the countdown from 20 to 19.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("19", board.countdownText.getText().toString());
        // leave for the table list and sit down again: the hand in play comes back
        final List<Integer> hand = sorted(table().getHand().getHandOf(board.myPlayerId));
        // The Choreographer is unpaused while leaving and sitting down again, then paused once
        // more for the waits that follow.
        ShadowChoreographer.setPaused(false);
        tapView(board.findViewById(R.id.iv_back));
        // noticeView's OK button confirms leaving the table.
        tapView(board.noticeView.getBtnOk());
        Activity tables = Stage.next(board);
        board = PlayBoardActivityTest.sitAtFirstTable(tables);
        ShadowChoreographer.setPaused(true);
        until(new Callable<Boolean>() {
            public Boolean call() {
                // 19 cards, because one was discarded before leaving.
                return board.handCards.size() == 19 && board.dealerSprite != null;
            }
        });
        assertEquals(hand, ids(board.handCards));
        assertEquals(4, seats().size());
        assertEquals("PLAY/TAKE_OR_DRAW", table().getHand().getPhase());
        // the hand's owner gets no pre-game controls: no Begin, no kick buttons, no seat to drag
        assertTrue(!board.beginButton.isShown());
        for (Match seat : seats()) {
            // Neither a seat's sprite nor its overlay is a touch area of the scene.
            assertTrue(!board.scene.getTouchAreas().contains(seat.getCardSprite()));
            assertTrue(!board.scene.getTouchAreas().contains(seat.getCardSprite().overlay));
        }
    }

    @Test
    public void autoXuongDeclaresNoCuoc() throws Exception {
        open();
        declareU();
        assertTrue(ShadowToast.showedToast("B\u1ea1n \u0111\u00e3 ch\u1ecdn \u00f9 r\u1ed3i , h\u00e3y \u0111\u1ee3i trong gi\u00e2y l\u00e1t!"));
        // The auto button declares without any cuoc, so the title has nothing after the name.
        tapView(board.autoBetButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.bettingDialogView.isShown();
            }
        });
        assertEquals("tester \u00d9: ", board.betTitleText.getText().toString());
        assertTrue(board.pointText.getText().toString().startsWith("1 "));
    }

    // ---- helpers ----

    /** Mine: nine pairs, thất sách (18) and bát sách (21); I discard 21 and Ù on the third card drawn, thất văn. */
    private void declareU() throws Exception {
        // My 20 cards make nine pairs plus 18 and 21. The pile starts 22, 23, 19.
        startHand(deck(Arrays.asList(3, 3, 4, 4, 6, 6, 7, 7, 10, 10, 12, 12, 13, 13, 15, 15, 16, 16, 18, 21),
                22, 23, 19));
        tapSprite(card(21));
        tapView(board.leftActionButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.uButton.isShown() && board.foldButton.isShown();
            }
        });
        tapView(board.uButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.betTableView.isShown();
            }
        });
        // Choosing Ù moves the server hand to the XUONG phase, which is where the bet table shows.
        assertEquals("XUONG", table().getHand().getPhase());
    }

    /**
     * The 100 cards, top first: my 20, then the bots' 19 each (a lone chi chi in each, so no bot can Ù), then the
     * pile.
     */
    private static List<Integer> deck(List<Integer> mine, Integer... pileTop) {
        // A null bot1 lets the three bots' hands be built from the pool.
        return deck(mine, null, pileTop);
    }

    /** As above, with the first bot's 19 cards given. */
    private static List<Integer> deck(List<Integer> mine, List<Integer> bot1, Integer... pileTop) {
        // The pool holds four copies each of 0 and 3..26, 4 × 25 = 100 cards. remove(Integer)
        // removes by value, and the assert fails if a card is asked for more than four times.
        List<Integer> rest = new ArrayList<Integer>();
        for (int copy = 0; copy < 4; copy++) {
            rest.add(0);
            for (int id = 3; id <= 26; id++) {
                rest.add(id);
            }
        }
        for (Integer id : mine) {
            assertTrue(rest.remove(id));
        }
        for (Integer id : pileTop) {
            assertTrue(rest.remove(id));
        }
        for (Integer id : bot1 != null ? bot1 : new ArrayList<Integer>()) {
            assertTrue(rest.remove(id));
        }
        // All remaining 0s are pulled out so each built bot hand gets exactly one. With mine = 0,
        // 3..21, three 0s remain, one for each bot and none left over. With no 0 in mine, one 0 is
        // left to sit at the bottom of the pile.
        List<Integer> zeros = new ArrayList<Integer>();
        while (rest.remove(Integer.valueOf(0))) {
            zeros.add(0);
        }
        Collections.sort(rest);
        List<Integer> deck = new ArrayList<Integer>(mine);
        if (bot1 != null) {
            deck.addAll(bot1);
        }
        // Each bot built here gets a 0 plus the 18 lowest cards left, 19 cards in all. This needs
        // a 0 for each bot: zeros.remove(0) takes by index and throws when zeros is empty.
        for (int bot = bot1 != null ? 1 : 0; bot < 3; bot++) {
            deck.add(zeros.remove(0));
            deck.addAll(rest.subList(0, 18));
            rest.subList(0, 18).clear();
        }
        // After the hands come the forced pile top, the rest in sorted order, and then any
        // leftover 0s.
        deck.addAll(Arrays.asList(pileTop));
        deck.addAll(rest);
        deck.addAll(zeros);
        assertEquals(100, deck.size());
        return deck;
    }

    /**
     * An optional first id, then from..to inclusive. range(0, 3, 21) gives 0 and 3..21, 20 ids.
     */
    private static List<Integer> range(Integer first, int from, int to) {
        List<Integer> res = new ArrayList<Integer>();
        if (first != null) {
            res.add(first);
        }
        for (int id = from; id <= to; id++) {
            res.add(id);
        }
        return res;
    }

    private static List<Integer> sorted(List<Integer> list) {
        List<Integer> res = new ArrayList<Integer>(list);
        Collections.sort(res);
        return res;
    }

    /** The turn timer shows over this player's seat. */
    private boolean timerOver(int uid) {
        for (Match seat : seats()) {
            if (seat.getPlayerId() == uid) {
                // This compares exact floats: timerSprite.s() must equal the seat's s() minus 3,
                // and its t() must equal the seat's t() plus 10. Any other position counts as not
                // over that seat.
                return board.timerSprite.j() && board.timerSprite.s() == seat.getCardSprite().s() - 3
                        && board.timerSprite.t() == seat.getCardSprite().t() + 10;
            }
        }
        // An uid with no seat is a test error, not a false result.
        throw new AssertionError("no seat " + uid);
    }

    private static String sound(int raw) {
        // Built the same way as the entries in played, so the two can be compared with equals.
        return DataSource.toDataSource("android.resource://com.dralato.chan/" + raw).toString();
    }

    /**
     * Returns the first touch area of the given class. Callers rely on there being only one such
     * area.
     */
    private org.andengine.entity.sprite.e touchArea(Class<?> type) {
        for (Object area : board.scene.getTouchAreas()) {
            if (type.isInstance(area)) {
                return (org.andengine.entity.sprite.e) area;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The card counts of the hands laid open over the table. */
    private List<Integer> shownHands() {
        List<Integer> counts = new ArrayList<Integer>();
        // Looks at the children of each scene child whose j() holds, and counts the cards of each
        // child that is an instance of org.andengine.entity.a_2.
        for (org.andengine.entity.c_2 layer : board.scene.getChildren()) {
            if (layer.j()) {
                for (org.andengine.entity.c_2 group : layer.getChildren()) {
                    if (group instanceof org.andengine.entity.a_2) {
                        counts.add(group.getChildren().size());
                    }
                }
            }
        }
        return counts;
    }

    private void pick(ListView list, int position) {
        // Does not settle. Callers settle after their picks.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** My hand card with this id. */
    private MarkedSprite card(int id) {
        for (MarkedSprite card : new ArrayList<MarkedSprite>(board.handCards)) {
            if (card.getState() == id) {
                return card;
            }
        }
        // The message lists my hand's ids to show what was there instead.
        throw new AssertionError("no card " + id + " in " + ids(board.handCards));
    }

    /** Lets the engine run the short moves. */
    private void settle() throws Exception {
        // Five steps give 0.5 s of engine time and 500 ms of looper time, with up to 200 ms of
        // server idle wait each.
        for (int i = 0; i < 5; i++) {
            step();
        }
    }

    /** Waits for my turn with these two action buttons. */
    private void myTurnWith(final int left, final int right) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.actingPlayerId == board.myPlayerId && board.leftActionButton.isShown()
                        && board.rightActionButton.isShown() && Integer.valueOf(left).equals(board.leftActionButton.getTag())
                        && Integer.valueOf(right).equals(board.rightActionButton.getTag());
            }
        });
    }

    private void open() throws Exception {
        board = PlayBoardActivityTest.openTable("tester");
        // from here view animations (the zooming Ù and chíu buttons) follow the clock
        ShadowChoreographer.setPaused(true);
    }

    private static GameTable table() {
        return PlayBoardActivityTest.table();
    }

    /** Starts the hand as the owner, picks a pile and a card, and waits for the hand. */
    private void startHand(List<Integer> deck) throws Exception {
        if (deck != null) {
            table().stackDeck(deck);
        }
        // Only the owner's Begin starts the hand, and its two picks come one after the other,
        // gated by canPickRowA and canPickRowB.
        tapView(board.beginButton);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.canPickRowA;
            }
        });
        // the pile's answer comes after the touch is handled, as over a network
        CountDownLatch answer = ListTableActivityTest.server().hold();
        // Row A is picked from group 2, card 6. The held server answer is released only after the
        // touch has been handled.
        tapSprite(board.groupSprites.get(2).get(6));
        answer.countDown();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.canPickRowB;
            }
        });
        // Row B is picked from group 1, card 6. The hand has arrived once 20 cards are on screen
        // and the left button shows.
        tapSprite(board.groupSprites.get(1).get(6));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return board.handCards.size() == 20 && board.leftActionButton.isShown();
            }
        });
    }

    /** Runs the servers, the engine and the main looper until the condition holds. */
    private void until(Callable<Boolean> condition) throws Exception {
        // The limit is 20 seconds of wall time. On timeout, the error reports the server phase and
        // table card, whose turn it is, both buttons and the server log.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; server " + (table().getHand() == null ? "no hand"
                        : table().getHand().getPhase() + ", card " + table().getHand().getTableCard()) + "; me "
                        + board.myPlayerId + ", acting " + board.actingPlayerId + ", buttons " + button(board.leftActionButton)
                        + " " + button(board.rightActionButton) + "; log " + ListTableActivityTest.server().getLog());
            }
            step();
        }
    }

    private void step() throws InterruptedException {
        // The order matters: server replies first, then an engine tick of 0.1, then 100 ms of main
        // looper time. The 5 ms sleep lets other threads run.
        GameServer.awaitIdle(200);
        board.q().tick(0.1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(5);
    }

    @SuppressWarnings("unchecked")
    private List<Match> seats() {
        try {
            // seats is private on PlayBoardActivity, so it is read by reflection and copied.
            java.lang.reflect.Field field = PlayBoardActivity.class.getDeclaredField("seats");
            field.setAccessible(true);
            return new ArrayList<Match>((List<Match>) field.get(board));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String button(android.widget.ImageView view) {
        return (view.isShown() ? "shown " : "hidden ") + view.getTag();
    }

    private void tapView(View view) {
        // Fails here if the view is hidden, instead of tapping something off screen.
        assertTrue(view.isShown());
        Stage.tap(view);
    }

    /** A finger on a visible part of the sprite: inside it and inside no other hand card. */
    private void tapSprite(org.andengine.entity.sprite.e sprite) {
        // Scans the 800 × 480 screen in steps of 2 from the top left. It touches the first point
        // where sprite.a(x, y) holds and inOtherCard does not.
        for (int y = 0; y < 480; y += 2) {
            for (int x = 0; x < 800; x += 2) {
                if (sprite.a(x, y) && !inOtherCard(sprite, x, y)) {
                    touch(x, y);
                    return;
                }
            }
        }
        throw new AssertionError("sprite not on screen");
    }

    /** A finger on the part of the sprite that covers the hand card below it. */
    private void tapOverLower(MarkedSprite sprite) {
        // The same scan as tapSprite, but it only accepts a point that coversLowerOnly allows.
        for (int y = 0; y < 480; y += 2) {
            for (int x = 0; x < 800; x += 2) {
                if (sprite.a(x, y) && coversLowerOnly(sprite, x, y)) {
                    touch(x, y);
                    return;
                }
            }
        }
        throw new AssertionError("no overlap");
    }

    /**
     * False if a seat sprite, or another hand card with a larger r() than this sprite, holds the
     * point. True only when at least one other hand card with r() no larger than this sprite's
     * holds it.
     */
    private boolean coversLowerOnly(MarkedSprite sprite, float x, float y) {
        boolean lower = false;
        for (MarkedSprite card : new ArrayList<MarkedSprite>(board.handCards)) {
            if (card != sprite && card.a(x, y)) {
                if (card.r() > sprite.r()) {
                    return false;
                }
                lower = true;
            }
        }
        for (Match seat : seats()) {
            if (seat.getCardSprite().a(x, y)) {
                return false;
            }
        }
        return lower;
    }

    /**
     * True if any other hand card or any seat's sprite holds the point.
     */
    private boolean inOtherCard(org.andengine.entity.sprite.e sprite, float x, float y) {
        for (MarkedSprite card : new ArrayList<MarkedSprite>(board.handCards)) {
            if (card != sprite && card.a(x, y)) {
                return true;
            }
        }
        for (Match seat : seats()) {
            if (seat.getCardSprite().a(x, y)) {
                return true;
            }
        }
        return false;
    }

    private void touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, then a 0.01 tick so the engine handles
        // them.
        board.q().onTouchEvent(new a_2(a_2.ACTION_DOWN, x, y, 0, now));
        board.q().onTouchEvent(new a_2(a_2.ACTION_UP, x, y, 0, now + 50));
        board.q().tick(0.01f);
    }

    private static List<Integer> ids(List<MarkedSprite> cards) {
        List<Integer> res = new ArrayList<Integer>();
        for (MarkedSprite card : new ArrayList<MarkedSprite>(cards)) {
            res.add(card.getState());
        }
        // Sorted, so comparisons ignore where the cards lie on screen.
        Collections.sort(res);
        return res;
    }
}
