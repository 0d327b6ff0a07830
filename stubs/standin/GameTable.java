/*
 * Stand-in game server (see GameServer): one table "g<room>b<table>" of a zone. Up to four seats;
 * the server's own players fill the seats no person holds and give a seat up to a person who
 * joins while no hand runs. The first person seated owns the table. The hand itself is in
 * GameHand. Runs on the server's thread only.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.util.ByteArray;

public final class GameTable {
    public static final int SEATS = 4;

    public static final class Seat {
        final int uid;
        final String name;
        final boolean bot;
        GameSession session;
        /** Money won (or lost) at this table, and hands played here. */
        long won;
        int played;
        boolean quitAfterHand;

        Seat(Accounts.Account a, boolean bot) {
            this.uid = a.uid;
            this.name = a.name;
            this.bot = bot;
        }

        long money() {
            Accounts.Account a = Accounts.byUid(uid);
            return a != null ? a.money : 0;
        }

        public String getName() {
            return name;
        }
    }

    final GameLobby lobby;
    final String zone;
    final int roomNo;
    final int tableNo;
    final String name;
    final List<Seat> seats = new ArrayList<Seat>();
    int ownerUid = -1;
    int bet = 1000;
    int turnTime = 20;
    boolean cashBet;
    boolean smallRange;
    boolean wideRange;
    boolean timed;
    int timedMinutes;
    boolean ga;
    long gaPot;
    List<Integer> gaIds = new ArrayList<Integer>();
    String password = "";
    GameHand hand;
    /** Uid of the last hand's winner (the next dealer), -1 for none. */
    int lastWinner = -1;
    /** How many seats the server's own players may fill (all free seats unless a test sets it). */
    int maxBots = SEATS;
    /** The deck the next hand deals from (top first), when a test sets it. */
    List<Integer> stackedDeck;

    GameTable(GameLobby lobby, String zone, int roomNo, int tableNo) {
        this.lobby = lobby;
        this.zone = zone;
        this.roomNo = roomNo;
        this.tableNo = tableNo;
        this.name = "g" + roomNo + "b" + tableNo;
    }

    // ---- inspection (tests) ----

    public List<Seat> getSeats() {
        return new ArrayList<Seat>(seats);
    }

    public int getBet() {
        return bet;
    }

    public String getPassword() {
        return password;
    }

    public boolean isGa() {
        return ga;
    }

    public boolean isPlaying() {
        return hand != null;
    }

    public GameHand getHand() {
        return hand;
    }

    /**
     * The 100 card ids (top first) the next hand deals from, instead of a shuffled deck (a test's
     * own call): 20 to the dealer first, then 19 to each next seat in order, the rest the pile.
     */
    public void stackDeck(final List<Integer> deck) {
        lobby.server().post(new Runnable() {
            @Override
            public void run() {
                stackedDeck = new ArrayList<Integer>(deck);
            }
        });
    }

    /** How many seats the server's own players may fill from now on (a test's own call). */
    public void setBots(final int n) {
        lobby.server().post(new Runnable() {
            @Override
            public void run() {
                maxBots = n;
            }
        });
    }

    // ---- seats ----

    Seat seatOf(int uid) {
        for (Seat s : seats) {
            if (s.uid == uid) {
                return s;
            }
        }
        return null;
    }

    boolean holdsSeatOf(int uid) {
        Seat s = seatOf(uid);
        return s != null && !s.bot;
    }

    private boolean hasPeople() {
        for (Seat s : seats) {
            if (!s.bot) {
                return true;
            }
        }
        return false;
    }

    private int people() {
        int n = 0;
        for (Seat s : seats) {
            if (!s.bot) {
                n++;
            }
        }
        return n;
    }

    List<GameSession> members() {
        return lobby.server().room(zone, name).getMembers();
    }

    /** A person has joined the table room. */
    void joined(GameSession s) {
        Seat seat = seatOf(s.account.uid);
        if (seat == null && hand == null) {
            if (seats.size() >= SEATS) {
                for (int i = seats.size() - 1; i >= 0; i--) {
                    if (seats.get(i).bot) {
                        seats.remove(i);
                        break;
                    }
                }
            }
            if (seats.size() < SEATS) {
                seat = new Seat(s.account, false);
                seats.add(seat);
            }
        }
        if (seat != null) {
            seat.session = s;
        }
        if (ownerUid < 0 || !holdsSeatOf(ownerUid)) {
            ownerUid = seat != null ? seat.uid : -1;
        }
        if (hand == null) {
            fillWithBots();
        }
        sendConfig(s);
        if (hand != null) {
            hand.resend(s);
        } else {
            pushSeats();
        }
    }

    private void fillWithBots() {
        int n = 1;
        while (seats.size() < SEATS && hasPeople() && seats.size() - people() < maxBots) {
            Accounts.Account a = bot(n++);
            if (seatOf(a.uid) == null) {
                seats.add(new Seat(a, true));
            }
        }
    }

    /** The server's own player number n of this table. */
    private Accounts.Account bot(int n) {
        String botName = "may" + roomNo + "_" + tableNo + "_" + n;
        Accounts.Account a = Accounts.byName(botName);
        if (a == null) {
            a = Accounts.register(botName, null);
        }
        return a;
    }

    /** A person has left the table room (or lost the connection). */
    void left(GameSession s) {
        Seat seat = seatOf(s.account.uid);
        if (seat == null || seat.session != s) {
            return;
        }
        seat.session = null;
        if (hand != null) {
            // the seat is kept until the hand ends; "61" brings the player back
            hand.seatLeft();
            return;
        }
        seats.remove(seat);
        afterSeatChange();
    }

    void afterSeatChange() {
        if (!hasPeople()) {
            seats.clear();
            ownerUid = -1;
            password = "";
            ga = false;
            gaPot = 0;
            return;
        }
        if (!holdsSeatOf(ownerUid)) {
            for (Seat s : seats) {
                if (!s.bot) {
                    ownerUid = s.uid;
                    break;
                }
            }
        }
        fillWithBots();
        pushSeats();
    }

    /** "25" to every seated person, "26" to the watchers. */
    void pushSeats() {
        for (GameSession m : members()) {
            if (seatOf(m.account.uid) != null) {
                m.reply("25", seatList(true));
            } else {
                m.reply("26", snapshot());
            }
        }
    }

    ByteArray seatList(boolean withDelay) {
        ByteArray d = new ByteArray();
        d.writeInt(ownerUid);
        if (withDelay) {
            d.writeShort((short) 0);
        }
        for (Seat s : seats) {
            GameServer.writeRecord(d, seatRecord(s));
        }
        return d;
    }

    private ByteArray seatRecord(Seat s) {
        Accounts.Account a = Accounts.byUid(s.uid);
        ByteArray rec = new ByteArray();
        rec.writeUTF(s.name);
        rec.writeByte((byte) (s.uid == ownerUid ? 0 : 1));
        rec.writeInt(s.uid);
        rec.writeInt(s.uid);
        rec.writeDouble(s.money());
        rec.writeShort((short) (a != null ? a.vip : 0));
        rec.writeUTF("");
        rec.writeDouble(s.won);
        return rec;
    }

    /** "26": the seats with the cards on the table, for watchers and returning players. */
    ByteArray snapshot() {
        ByteArray d = new ByteArray();
        d.writeBool(false);
        for (Seat s : seats) {
            ByteArray rec = seatRecord(s);
            rec.writeUTF("");
            rec.writeByte((byte) 0);
            rec.writeUTF(hand != null ? hand.gridOf(s) : "[]");
            rec.writeUTF(hand != null ? hand.idsOf(s) : "[]");
            GameServer.writeRecord(d, rec);
        }
        return d;
    }

    void broadcast(String cmd, ByteArray d) {
        for (GameSession m : members()) {
            m.reply(cmd, d);
        }
    }

    void tell(GameSession s, String msg, int type, int number) {
        if (s != null) {
            s.reply("13", GameServer.message(msg, type, number));
        }
    }

    private ByteArray config() {
        ByteArray d = new ByteArray();
        d.writeInt(bet);
        d.writeByte((byte) turnTime);
        d.writeBool(cashBet);
        d.writeBool(smallRange);
        d.writeBool(wideRange);
        return d;
    }

    private ByteArray gaList() {
        ByteArray d = new ByteArray();
        d.writeByte((byte) gaIds.size());
        for (Integer id : gaIds) {
            d.writeByte(id.byteValue());
        }
        return d;
    }

    private ByteArray gaState() {
        ByteArray d = new ByteArray();
        d.writeBool(ga);
        if (ga) {
            d.writeDouble(gaPot);
        }
        return d;
    }

    private ByteArray timedState() {
        ByteArray d = new ByteArray();
        d.writeByte((byte) (timed ? 1 : 0));
        d.writeShort((short) (timed ? timedMinutes * 60 : 0));
        return d;
    }

    private void sendConfig(GameSession s) {
        s.reply("32", config());
        s.reply("34", gaList());
        s.reply("79", gaState());
        if (timed) {
            s.reply("101", timedState());
        }
    }

    // ---- commands ----

    void handle(GameSession s, String cmd, ByteArray d) throws Exception {
        Seat me = seatOf(s.account.uid);
        boolean owner = me != null && me.uid == ownerUid;
        if (cmd.equals("62")) {
            sendConfig(s);
            if (hand != null) {
                hand.resend(s);
            } else {
                s.reply(me != null ? "25" : "26", me != null ? seatList(true) : snapshot());
            }
        } else if (cmd.equals("31")) {
            int newBet = d.readInt();
            int newTime = d.readByte() & 0xff;
            boolean a = d.readBool();
            boolean b = d.readBool();
            boolean c = d.readBool();
            if (!owner || hand != null) {
                tell(s, "Bạn không thể thay đổi cước lúc này!", 1, 0);
                return;
            }
            bet = newBet;
            turnTime = newTime;
            cashBet = a;
            smallRange = b;
            wideRange = c;
            broadcast("32", config());
            if (timed) {
                timed = false;
                broadcast("101", timedState());
            }
        } else if (cmd.equals("100")) {
            int minutes = d.readByte();
            if (owner && hand == null && minutes > 0) {
                timed = true;
                timedMinutes = minutes;
                broadcast("101", timedState());
            }
        } else if (cmd.equals("33")) {
            int n = d.readByte();
            List<Integer> ids = new ArrayList<Integer>();
            for (int i = 0; i < n; i++) {
                ids.add(Integer.valueOf(d.readByte()));
            }
            if (owner && hand == null) {
                gaIds = ids;
                broadcast("34", gaList());
            }
        } else if (cmd.equals("78")) {
            if (owner && hand == null) {
                ga = !ga;
                if (!ga) {
                    gaPot = 0;
                }
                broadcast("79", gaState());
            }
        } else if (cmd.equals("112")) {
            String pass = d.readUTF();
            if (owner) {
                password = pass;
            }
            ByteArray out = new ByteArray();
            out.writeUTF(password);
            s.reply("113", out);
        } else if (cmd.equals("27")) {
            ByteArray out = new ByteArray();
            for (GameSession other : lobby.server().sessions) {
                // only players waiting in this table's lobby room: an invitation names the table alone
                if (other.account != null && zone.equals(other.zone) && other.room != null
                        && other.room.getName().equals("cho" + roomNo)) {
                    ByteArray rec = new ByteArray();
                    rec.writeUTF(other.account.name);
                    rec.writeInt(other.account.uid);
                    rec.writeInt(other.account.uid);
                    rec.writeShort((short) 0);
                    rec.writeDouble(other.account.money);
                    GameServer.writeRecord(out, rec);
                }
            }
            s.reply("28", out);
        } else if (cmd.equals("39")) {
            d.readInt();
            d.readByte();
            d.readUTF();
            d.readByte();
            int uid = d.readInt();
            GameSession to = lobby.sessionOf(uid, zone);
            if (to != null && to.room != null && to.room.getName().startsWith("cho")) {
                lobby.invite(to, s.account.name, this);
                tell(s, "Đã gửi lời mời tới " + to.account.name, 39, 0);
            } else {
                tell(s, "Người chơi không còn ở sảnh!", 39, 0);
            }
        } else if (cmd.equals("35")) {
            d.readByte();
            int uid = d.readInt();
            Seat target = seatOf(uid);
            if (!owner || hand != null || target == null || target == me) {
                tell(s, "Bạn không thể mời người chơi này ra!", 1, 0);
                return;
            }
            seats.remove(target);
            tell(target.session, "Bạn đã bị chủ bàn mời ra khỏi bàn!", 19, 0);
            afterSeatChange();
        } else if (cmd.equals("37")) {
            int n = d.readByte() / 4;
            List<Seat> order = new ArrayList<Seat>();
            for (int i = 0; i < n; i++) {
                Seat seat = seatOf(d.readInt());
                if (seat != null && !order.contains(seat)) {
                    order.add(seat);
                }
            }
            // the app sends the seats after its own, in the new order
            if (me != null && !order.contains(me)) {
                order.add(0, me);
            }
            // while a hand runs the swap is refused with no new seat list
            if (hand != null) {
                return;
            }
            if (owner && order.size() == seats.size()) {
                seats.clear();
                seats.addAll(order);
            }
            pushSeats();
        } else if (cmd.equals("42")) {
            if (me != null) {
                me.quitAfterHand = !me.quitAfterHand;
                tell(s, me.quitAfterHand ? "Bạn đã xin thôi hết ván" : "Bạn đã hủy xin thôi thành công", 0, 0);
            }
        } else if (cmd.equals("3")) {
            if (!owner) {
                tell(s, "Bạn không phải chủ bàn!", 1, 0);
            } else if (hand != null) {
                tell(s, "Ván chơi đang diễn ra!", 1, 0);
            } else if (seats.size() < 2) {
                tell(s, "Cần ít nhất hai người chơi!", 1, 0);
            } else {
                hand = new GameHand(this);
                hand.start();
            }
        } else if (hand != null && me != null) {
            hand.handle(me, cmd, d);
        }
    }

    /** Called by the hand when it is over. */
    void handOver() {
        hand = null;
        for (int i = seats.size() - 1; i >= 0; i--) {
            Seat seat = seats.get(i);
            if (!seat.bot && (seat.session == null || seat.quitAfterHand)) {
                seats.remove(i);
                if (seat.session != null && seat.quitAfterHand) {
                    tell(seat.session, "Bạn đã rời bàn sau khi xin thôi.", 20, 0);
                }
            }
        }
        afterSeatChange();
    }
}
