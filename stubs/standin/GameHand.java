/*
 * Stand-in game server (see GameServer): one hand of Chắn at a table, plainly. The server
 * shuffles 100 cards (ids 0 and 3..26, four of each), deals 19 to each seat and 20 to the
 * dealer, keeps the rest as the draw pile and answers each move with the layouts the app parses,
 * refusing a move out of turn or with a card the player does not hold. Its own players declare Ù
 * when they can on their turn, else draw, then pass what they drew. Eating needs a pair (same
 * card, or same rank of another suit); Ù needs the hand with the card to split into such pairs.
 * The hand ends on a Ù (the winner xướng; each other seat pays bet x points, points = 1 +
 * declared cước) or when the pile is empty (a draw). At a tournament table the zone's standings
 * ("47") follow the result.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import sfs2x.client.util.ByteArray;

public final class GameHand {
    enum Phase { PICK_PILE, PICK_CARD, PLAY, XUONG, OVER }

    /** Milliseconds the result of a hand shows before the table is reset for the next one. */
    static final long RESULT_PAUSE = 5000;

    /** Milliseconds a client takes to deal the piles out: seven rounds of five, 120 ms a card, and a margin. */
    static final long DEAL_TIME = 5000;

    /** What the acting seat may do with the card on the table. */
    enum Mode { DISCARD, TAKE_OR_DRAW, TAKE_OR_PASS }

    private final GameTable table;
    private final List<GameTable.Seat> seats;
    private final List<List<Integer>> hands = new ArrayList<List<Integer>>();
    private final List<List<List<Integer>>> melds = new ArrayList<List<List<Integer>>>();
    private final List<List<Integer>> discards = new ArrayList<List<Integer>>();
    private final List<Integer> pile = new ArrayList<Integer>();
    Phase phase = Phase.PICK_PILE;
    Mode mode;
    private int dealer;
    private int acting;
    /** The card on the table that can be eaten, -1 for none, and the seat it lies before. */
    private int tableCard = -1;
    private int tableFrom = -1;
    private int winner = -1;
    private int caiCard;
    private long dealtAt;

    GameHand(GameTable table) {
        this.table = table;
        this.seats = new ArrayList<GameTable.Seat>(table.seats);
    }

    // ---- inspection (tests) ----

    public List<Integer> getHandOf(int uid) {
        int i = indexOf(uid);
        return i >= 0 ? new ArrayList<Integer>(hands.get(i)) : null;
    }

    public int getTableCard() {
        return tableCard;
    }

    public String getPhase() {
        return phase.name() + (mode != null && phase == Phase.PLAY ? "/" + mode.name() : "");
    }

    private int indexOf(int uid) {
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).uid == uid) {
                return i;
            }
        }
        return -1;
    }

    // ---- start ----

    void start() {
        List<Integer> deck = table.stackedDeck;
        table.stackedDeck = null;
        if (deck == null) {
            deck = new ArrayList<Integer>();
            for (int copy = 0; copy < 4; copy++) {
                deck.add(0);
                for (int id = 3; id <= 26; id++) {
                    deck.add(id);
                }
            }
            Collections.shuffle(deck, new Random());
        }
        dealer = Math.max(0, indexOf(table.lastWinner >= 0 ? table.lastWinner : table.ownerUid));
        int at = 0;
        for (int i = 0; i < seats.size(); i++) {
            int count = i == dealer ? 20 : 19;
            hands.add(new ArrayList<Integer>(deck.subList(at, at + count)));
            at += count;
            melds.add(new ArrayList<List<Integer>>());
            discards.add(new ArrayList<Integer>());
        }
        pile.addAll(deck.subList(at, deck.size()));
        caiCard = hands.get(dealer).get(hands.get(dealer).size() - 1);
        for (int i = 0; i < seats.size(); i++) {
            GameSession s = seats.get(i).session;
            if (s == null) {
                continue;
            }
            ByteArray d = new ByteArray();
            d.writeByte((byte) caiCard);
            d.writeInt(seats.get(dealer).uid);
            d.writeInt(seats.get(dealer).uid);
            d.writeBool(false);
            writeHand(d, hands.get(i));
            s.reply("4", d);
        }
        for (GameSession m : table.members()) {
            if (indexOf(m.account.uid) < 0) {
                m.reply("4", header(caiCard, seats.get(dealer).uid));
            }
        }
        acting = dealer;
        dealtAt = System.currentTimeMillis();
        if (actsAlone(dealer)) {
            pickPileLater();
        }
    }

    private static ByteArray header(int card, int uid) {
        ByteArray d = new ByteArray();
        d.writeByte((byte) card);
        d.writeInt(uid);
        d.writeInt(uid);
        d.writeBool(false);
        return d;
    }

    /** The server plays this seat: its own players, and people who have left. */
    private boolean actsAlone(int i) {
        GameTable.Seat s = seats.get(i);
        return s.bot || s.session == null;
    }

    private void later(final Runnable r) {
        later(r, table.lobby.server().botDelay);
    }

    private void later(final Runnable r, long delay) {
        final GameHand self = this;
        table.lobby.server().schedule(new Runnable() {
            @Override
            public void run() {
                if (table.hand == self && phase != Phase.OVER) {
                    r.run();
                }
            }
        }, delay);
    }

    /** The server's dealer picks a pile only once the clients have had the deal's time. */
    private void pickPileLater() {
        later(new Runnable() {
            @Override
            public void run() {
                pickPile(dealer, 1);
            }
        }, table.lobby.server().botDelay
                + Math.max(0, dealtAt + DEAL_TIME - System.currentTimeMillis()));
    }

    private void pickPile(int i, int pileNo) {
        if (phase != Phase.PICK_PILE || i != dealer) {
            return;
        }
        phase = Phase.PICK_CARD;
        ByteArray d = new ByteArray();
        d.writeByte((byte) pileNo);
        table.broadcast("71", d);
        if (actsAlone(dealer)) {
            later(new Runnable() {
                @Override
                public void run() {
                    pickCard(dealer);
                }
            });
        }
    }

    private void pickCard(int i) {
        if (phase != Phase.PICK_CARD || i != dealer) {
            return;
        }
        phase = Phase.PLAY;
        mode = Mode.DISCARD;
        acting = dealer;
        ByteArray d = new ByteArray();
        d.writeByte((byte) 0);
        d.writeByte((byte) (dealer + 1));
        table.broadcast("73", d);
        botTurn();
    }

    // ---- moves ----

    void handle(GameTable.Seat seat, String cmd, ByteArray d) throws Exception {
        int i = indexOf(seat.uid);
        if (i < 0) {
            return;
        }
        GameSession s = seat.session;
        if (cmd.equals("70")) {
            int pileNo = d.readByte();
            if (phase == Phase.PICK_PILE && i == dealer) {
                pickPile(i, pileNo);
            } else {
                table.tell(s, "Chưa đến lượt bạn!", 1, 0);
            }
        } else if (cmd.equals("72")) {
            d.readByte();
            if (phase == Phase.PICK_CARD && i == dealer) {
                pickCard(i);
            } else {
                table.tell(s, "Chưa đến lượt bạn!", 1, 0);
            }
        } else if (cmd.equals("7") || cmd.equals("17")) {
            int card = d.readByte();
            if (phase != Phase.PLAY || i != acting || mode != Mode.DISCARD) {
                table.tell(s, "Chưa đến lượt bạn đánh!", 1, 0);
            } else if (!hands.get(i).contains(card)) {
                table.tell(s, "Bạn không có quân bài này!", 1, 0);
            } else {
                discard(i, card, cmd.equals("17"));
            }
        } else if (cmd.equals("9")) {
            if (phase != Phase.PLAY || i != acting || mode != Mode.TAKE_OR_DRAW) {
                table.tell(s, "Chưa đến lượt bạn bốc!", 1, 0);
            } else {
                draw(i);
            }
        } else if (cmd.equals("5")) {
            if (phase != Phase.PLAY || i != acting || mode != Mode.TAKE_OR_PASS) {
                table.tell(s, "Chưa đến lượt bạn!", 1, 0);
            } else {
                pass(i);
            }
        } else if (cmd.equals("11")) {
            int card = d.readByte();
            if (phase != Phase.PLAY || i != acting || mode == Mode.DISCARD || tableCard < 0) {
                table.tell(s, "Chưa đến lượt bạn ăn!", 1, 0);
            } else if (!hands.get(i).contains(card)) {
                table.tell(s, "Bạn không có quân bài này!", 1, 0);
            } else if (!pairs(card, tableCard)) {
                table.tell(s, "Quân bài này không ăn được!", 1, 0);
            } else {
                eat(i, card);
            }
        } else if (cmd.equals("14")) {
            if (phase != Phase.PLAY || tableCard < 0 || tableFrom == i || count(hands.get(i), tableCard) < 3) {
                table.tell(s, "Bạn không chíu được quân này!", 1, 0);
            } else {
                chiu(i);
            }
        } else if (cmd.equals("19")) {
            if (phase != Phase.PLAY || tableCard < 0 || !canWin(i)) {
                table.tell(s, "Bạn chưa Ù!", 1, 0);
            } else {
                win(i);
            }
        } else if (cmd.equals("23")) {
            int n = d.readByte();
            List<Integer> ids = new ArrayList<Integer>();
            for (int k = 0; k < n; k++) {
                ids.add(Integer.valueOf(d.readByte()));
            }
            if (phase == Phase.XUONG && i == winner) {
                settle(ids);
            }
        }
        // "74" (bỏ: not taking the Ù or chíu offered) needs no answer: play goes on.
    }

    private int next(int i) {
        return (i + 1) % seats.size();
    }

    private void discard(final int i, int card, boolean afterChiu) {
        hands.get(i).remove(Integer.valueOf(card));
        discards.get(i).add(card);
        tableCard = card;
        tableFrom = i;
        acting = next(i);
        mode = Mode.TAKE_OR_DRAW;
        for (GameSession m : table.members()) {
            int me = indexOf(m.account.uid);
            ByteArray d = new ByteArray();
            if (afterChiu) {
                d.writeInt(seats.get(i).uid);
                d.writeByte((byte) card);
                d.writeInt(seats.get(i).uid);
                d.writeBool(false);
                d.writeInt(seats.get(acting).uid);
                d.writeBool(canWinWith(me, card, i));
                d.writeBool(canChiu(me, card, i));
                d.writeByte((byte) 0);
            } else {
                d.writeInt(seats.get(i).uid);
                d.writeByte((byte) card);
                d.writeInt(seats.get(acting).uid);
                d.writeBool(canWinWith(me, card, i));
                d.writeBool(canChiu(me, card, i));
                d.writeByte((byte) 0);
            }
            if (me == i) {
                writeHand(d, hands.get(i));
            }
            m.reply(afterChiu ? "18" : "8", d);
        }
        botTurn();
    }

    private void draw(int i) {
        if (pile.isEmpty()) {
            drawGame();
            return;
        }
        int card = pile.remove(0);
        tableCard = card;
        tableFrom = i;
        acting = i;
        mode = Mode.TAKE_OR_PASS;
        for (GameSession m : table.members()) {
            int me = indexOf(m.account.uid);
            ByteArray d = new ByteArray();
            d.writeInt(seats.get(i).uid);
            d.writeByte((byte) card);
            d.writeInt(seats.get(i).uid);
            d.writeBool(canWinWith(me, card, -1));
            d.writeBool(canChiu(me, card, i));
            d.writeByte((byte) pile.size());
            d.writeByte((byte) 0);
            m.reply("10", d);
        }
        botTurn();
    }

    private void pass(int i) {
        discards.get(i).add(tableCard);
        acting = next(i);
        mode = Mode.TAKE_OR_DRAW;
        ByteArray d = new ByteArray();
        d.writeInt(seats.get(i).uid);
        d.writeInt(seats.get(acting).uid);
        d.writeByte((byte) 0);
        table.broadcast("6", d);
        botTurn();
    }

    private void eat(int i, int card) {
        hands.get(i).remove(Integer.valueOf(card));
        List<Integer> pair = new ArrayList<Integer>();
        pair.add(card);
        pair.add(tableCard);
        melds.get(i).add(pair);
        if (tableFrom >= 0 && tableFrom != i) {
            List<Integer> from = discards.get(tableFrom);
            if (!from.isEmpty() && from.get(from.size() - 1).intValue() == tableCard) {
                from.remove(from.size() - 1);
            }
        }
        tableCard = -1;
        tableFrom = -1;
        acting = i;
        mode = Mode.DISCARD;
        for (GameSession m : table.members()) {
            ByteArray d = new ByteArray();
            d.writeInt(seats.get(i).uid);
            d.writeByte((byte) card);
            d.writeByte((byte) 1);
            d.writeInt(seats.get(i).uid);
            d.writeBool(false);
            d.writeByte((byte) 0);
            if (m == seats.get(i).session) {
                writeHand(d, hands.get(i));
            }
            m.reply("12", d);
        }
        botTurn();
    }

    private void chiu(int i) {
        int card = tableCard;
        List<Integer> four = new ArrayList<Integer>();
        for (int k = 0; k < 3; k++) {
            hands.get(i).remove(Integer.valueOf(card));
            four.add(card);
        }
        four.add(card);
        melds.get(i).add(four);
        if (tableFrom >= 0 && tableFrom != i) {
            List<Integer> from = discards.get(tableFrom);
            if (!from.isEmpty() && from.get(from.size() - 1).intValue() == card) {
                from.remove(from.size() - 1);
            }
        }
        tableCard = -1;
        tableFrom = -1;
        acting = i;
        mode = Mode.DISCARD;
        for (GameSession m : table.members()) {
            ByteArray d = new ByteArray();
            d.writeInt(seats.get(i).uid);
            d.writeByte((byte) card);
            d.writeBool(true);
            d.writeByte((byte) 0);
            if (m == seats.get(i).session) {
                writeHand(d, hands.get(i));
            }
            m.reply("15", d);
        }
        botTurn();
    }

    /** A seat has been left: the server plays it from now on if it is to act. */
    void seatLeft() {
        if (phase == Phase.PICK_PILE && actsAlone(dealer)) {
            pickPileLater();
        } else if (phase == Phase.PICK_CARD && actsAlone(dealer)) {
            later(new Runnable() {
                @Override
                public void run() {
                    pickCard(dealer);
                }
            });
        } else if (phase == Phase.XUONG && actsAlone(winner)) {
            later(new Runnable() {
                @Override
                public void run() {
                    settle(new ArrayList<Integer>());
                }
            });
        } else {
            botTurn();
        }
    }

    /** The plainest play for a seat the server plays. */
    private void botTurn() {
        final int i = acting;
        if (phase != Phase.PLAY || !actsAlone(i)) {
            return;
        }
        later(new Runnable() {
            @Override
            public void run() {
                if (phase != Phase.PLAY || acting != i) {
                    return;
                }
                if (mode != Mode.DISCARD && tableCard >= 0 && canWin(i)) {
                    win(i);
                } else if (mode == Mode.DISCARD) {
                    List<Integer> h = hands.get(i);
                    discard(i, h.get(h.size() - 1), false);
                } else if (mode == Mode.TAKE_OR_DRAW) {
                    draw(i);
                } else {
                    pass(i);
                }
            }
        });
    }

    // ---- end ----

    private void drawGame() {
        phase = Phase.OVER;
        table.broadcast("76", new ByteArray());
        table.lastWinner = -1;
        finish();
    }

    private void win(int i) {
        phase = Phase.XUONG;
        winner = i;
        ByteArray chosen = new ByteArray();
        chosen.writeInt(seats.get(i).uid);
        chosen.writeByte((byte) 0);
        table.broadcast("99", chosen);
        List<Integer> all = new ArrayList<Integer>(hands.get(i));
        all.add(tableCard);
        List<Integer> chan = new ArrayList<Integer>();
        List<Integer> ca = new ArrayList<Integer>();
        List<Integer> rest = new ArrayList<Integer>();
        split(all, chan, ca, rest);
        for (List<Integer> meld : melds.get(i)) {
            if (meld.get(0).intValue() == meld.get(1).intValue()) {
                for (int k = 0; k < meld.size() / 2; k++) {
                    chan.add(meld.get(0));
                }
            } else {
                ca.addAll(meld);
            }
        }
        ByteArray d = new ByteArray();
        d.writeInt(seats.get(i).uid);
        writeList(d, chan);
        writeList(d, ca);
        writeList(d, rest);
        // the pile left (nọc), which the players may read after the Ù
        writeList(d, pile);
        d.writeByte((byte) 0);
        writeList(d, new ArrayList<Integer>());
        for (int k = 0; k < seats.size(); k++) {
            if (k != i) {
                ByteArray rec = new ByteArray();
                rec.writeInt(seats.get(k).uid);
                writeHand(rec, hands.get(k));
                GameServer.writeRecord(d, rec);
            }
        }
        table.broadcast("20", d);
        if (actsAlone(i)) {
            later(new Runnable() {
                @Override
                public void run() {
                    settle(new ArrayList<Integer>());
                }
            });
        }
    }

    private void settle(List<Integer> declared) {
        phase = Phase.OVER;
        int points = 1 + declared.size();
        GameTable.Seat w = seats.get(winner);
        Accounts.Account wa = Accounts.byUid(w.uid);
        long total = 0;
        for (int k = 0; k < seats.size(); k++) {
            if (k == winner) {
                continue;
            }
            GameTable.Seat seat = seats.get(k);
            Accounts.Account a = Accounts.byUid(seat.uid);
            long pay = Math.min((long) table.bet * points, a != null ? Math.max(0, a.money) : 0);
            if (a != null) {
                a.money -= pay;
                a.games++;
            }
            seat.won -= pay;
            total += pay;
        }
        if (wa != null) {
            wa.money += total;
            wa.wins++;
            wa.games++;
            wa.exp += points;
        }
        w.won += total;
        table.lastWinner = w.uid;
        ByteArray d = new ByteArray();
        d.writeByte((byte) 2);
        d.writeInt(w.uid);
        d.writeShort((short) 0);
        d.writeShort((short) points);
        d.writeInt(-1);
        writeList(d, declared);
        writeList(d, new ArrayList<Integer>());
        d.writeUTF("");
        d.writeUTF("");
        d.writeByte((byte) 0);
        table.broadcast("24", d);
        finish();
    }

    private void finish() {
        for (GameTable.Seat seat : seats) {
            seat.played++;
            ByteArray d = new ByteArray();
            d.writeInt((int) seat.money());
            d.writeUTF(seat.name);
            for (GameSession m : table.members()) {
                if (m.account.uid != seat.uid) {
                    m.reply("68", d);
                }
            }
            if (!seat.bot) {
                table.lobby.pushMoney(seat.uid);
            }
        }
        if (GameLobby.isTournament(table.zone)) {
            // a tournament table sees the zone's standings after each hand
            for (GameSession m : table.members()) {
                table.lobby.pushStandings(m, true);
            }
        }
        // the result stays on the players' screens until the next seat list clears the board
        table.lobby.server().schedule(new Runnable() {
            @Override
            public void run() {
                table.handOver();
            }
        }, RESULT_PAUSE);
    }

    // ---- returning players and watchers ----

    /** What a player (re)joining a running hand needs: seats, the hand, the cards on the table. */
    void resend(GameSession s) {
        int me = indexOf(s.account.uid);
        if (me < 0) {
            s.reply("26", table.snapshot());
            return;
        }
        s.reply("25", table.seatList(true));
        ByteArray d = new ByteArray();
        writeHand(d, hands.get(me));
        s.reply("63", d);
        ByteArray name = new ByteArray();
        name.writeInt((int) seats.get(me).money());
        name.writeUTF(seats.get(me).name);
        s.reply("68", name);
    }

    String gridOf(GameTable.Seat seat) {
        int i = indexOf(seat.uid);
        StringBuilder sb = new StringBuilder("[");
        if (i >= 0) {
            for (List<Integer> meld : melds.get(i)) {
                sb.append(sb.length() > 1 ? "," : "").append(meld.toString().replace(" ", ""));
            }
        }
        return sb.append("]").toString();
    }

    String idsOf(GameTable.Seat seat) {
        int i = indexOf(seat.uid);
        return i >= 0 ? discards.get(i).toString().replace(" ", "") : "[]";
    }

    // ---- cards ----

    /** Rank of a card: 1 for chi chi, 2..9 for nhị..cửu. */
    static int rank(int id) {
        return id == 0 ? 1 : id / 3 + 1;
    }

    static boolean pairs(int a, int b) {
        return a == b || (a != 0 && b != 0 && rank(a) == rank(b));
    }

    private static int count(List<Integer> list, int id) {
        int n = 0;
        for (Integer v : list) {
            if (v.intValue() == id) {
                n++;
            }
        }
        return n;
    }

    /** The Ù offer ("move") for a recipient: its hand with the card splits into pairs. */
    private boolean canWinWith(int me, int card, int from) {
        if (me < 0 || me == from) {
            return false;
        }
        List<Integer> all = new ArrayList<Integer>(hands.get(me));
        all.add(card);
        return splitsIntoPairs(all);
    }

    /** The chíu offer ("refresh") for a recipient: it holds three of the card and did not put it there. */
    private boolean canChiu(int me, int card, int from) {
        return me >= 0 && me != from && count(hands.get(me), card) >= 3;
    }

    private boolean canWin(int i) {
        List<Integer> all = new ArrayList<Integer>(hands.get(i));
        all.add(tableCard);
        return splitsIntoPairs(all);
    }

    static boolean splitsIntoPairs(List<Integer> cards) {
        List<Integer> rest = new ArrayList<Integer>();
        split(cards, new ArrayList<Integer>(), new ArrayList<Integer>(), rest);
        return rest.isEmpty();
    }

    /** Chắn (one id per pair of the same card), cạ (both cards, pair by pair), the rest. */
    static void split(List<Integer> cards, List<Integer> chan, List<Integer> ca, List<Integer> rest) {
        int[] counts = new int[27];
        for (Integer c : cards) {
            counts[c.intValue()]++;
        }
        for (int id = 0; id < 27; id++) {
            while (counts[id] >= 2) {
                chan.add(id);
                counts[id] -= 2;
            }
        }
        for (int r = 2; r <= 9; r++) {
            List<Integer> singles = new ArrayList<Integer>();
            for (int id = (r - 1) * 3; id < r * 3; id++) {
                if (counts[id] == 1) {
                    singles.add(id);
                }
            }
            if (singles.size() == 2) {
                ca.addAll(singles);
            } else {
                rest.addAll(singles);
            }
        }
        if (counts[0] == 1) {
            rest.add(0);
        }
    }

    private static void writeList(ByteArray d, List<Integer> list) {
        d.writeByte((byte) list.size());
        for (Integer v : list) {
            d.writeByte(v.byteValue());
        }
    }

    /** The card block: bon, doi, cho (ranks), dang (rank, suit, suit), singles. */
    static void writeHand(ByteArray d, List<Integer> hand) {
        int[] counts = new int[27];
        for (Integer c : hand) {
            counts[c.intValue()]++;
        }
        List<Integer> bon = new ArrayList<Integer>();
        List<Integer> doi = new ArrayList<Integer>();
        for (int id = 0; id < 27; id++) {
            if (counts[id] == 4) {
                bon.add(id);
                counts[id] = 0;
            }
            while (counts[id] >= 2) {
                doi.add(id);
                counts[id] -= 2;
            }
        }
        List<Integer> cho = new ArrayList<Integer>();
        List<Integer> dang = new ArrayList<Integer>();
        List<Integer> singles = new ArrayList<Integer>();
        for (int r = 2; r <= 9; r++) {
            List<Integer> suits = new ArrayList<Integer>();
            for (int id = (r - 1) * 3; id < r * 3; id++) {
                if (counts[id] == 1) {
                    suits.add(id);
                }
            }
            if (suits.size() == 3) {
                cho.add(r);
            } else if (suits.size() == 2) {
                dang.add(r);
                dang.add(suits.get(0) - (r - 1) * 3 + 1);
                dang.add(suits.get(1) - (r - 1) * 3 + 1);
            } else {
                singles.addAll(suits);
            }
        }
        if (counts[0] == 1) {
            singles.add(0);
        }
        writeList(d, bon);
        writeList(d, doi);
        writeList(d, cho);
        writeList(d, dang);
        writeList(d, singles);
    }
}
