/*
 * Stand-in game server (see GameServer): the commands of a game zone outside the table itself:
 * lobby rooms "cho1".."cho10" and their table lists, joining tables, profiles, the counters, friends,
 * mail, gifts, the rankings and the bank's card and T-coin top-ups. State is kept here, money in
 * Accounts. Runs on the server's thread only.
 */
package standin;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sfs2x.client.util.ByteArray;

public final class GameLobby {
    public static final int ROOMS = 10;
    public static final int TABLES = 10;
    public static final int MAX_FRIENDS = 100;
    public static final int MAX_MAIL_LENGTH = 140;
    public static final int MIN_GIFT = 1000;
    public static final int TCOIN_RATE = 10;
    public static final int MIN_TCOIN = 1000;

    static final class FriendRequest {
        final int from;
        final int to;
        final long time;
        boolean waiting;

        FriendRequest(int from, int to) {
            this.from = from;
            this.to = to;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    static final class Mail {
        final int id;
        final int from;
        final int to;
        final String text;
        final long time;
        boolean read;
        boolean deletedByFrom;
        boolean deletedByTo;

        Mail(int id, int from, int to, String text) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    static final class Gift {
        final int id;
        final int from;
        final int to;
        final int amount;
        final long time;
        boolean seen;

        Gift(int id, int from, int to, int amount) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.amount = amount;
            this.time = System.currentTimeMillis();
        }
    }

    private final GameServer server;
    private final Map<String, GameTable> tables = new LinkedHashMap<String, GameTable>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<Integer, Set<Integer>>();
    private final List<FriendRequest> requests = new ArrayList<FriendRequest>();
    private final List<Mail> mails = new ArrayList<Mail>();
    private final List<Gift> gifts = new ArrayList<Gift>();
    private final Map<String, Integer> cards = new HashMap<String, Integer>();
    private final Map<GameSession, Integer> lobbyRoom = new HashMap<GameSession, Integer>();
    private int nextId = 1;

    GameLobby(GameServer server) {
        this.server = server;
    }

    GameServer server() {
        return server;
    }

    // ---- inspection and admin (tests; call them after GameServer.awaitIdle) ----

    /** The table "g<room>b<table>" of a zone, made on first use. */
    public synchronized GameTable getTable(String zone, int room, int table) {
        String key = zone + "/g" + room + "b" + table;
        GameTable t = tables.get(key);
        if (t == null) {
            t = new GameTable(this, zone, room, table);
            tables.put(key, t);
        }
        return t;
    }

    public synchronized boolean areFriends(int a, int b) {
        Set<Integer> set = friends.get(a);
        return set != null && set.contains(b);
    }

    /** Makes a and b friends (a test's own call). */
    public void makeFriends(final int a, final int b) {
        server.post(new Runnable() {
            @Override
            public void run() {
                befriend(a, b);
            }
        });
    }

    /** A scratch card the card top-up ("80") accepts once (a test's own call). */
    public void addScratchCard(final String serial, final String code, final int amount) {
        server.post(new Runnable() {
            @Override
            public void run() {
                cards.put(serial + "/" + code, amount);
            }
        });
    }

    /** Count of mails from a to b. */
    public synchronized int mailCount(int from, int to) {
        int n = 0;
        for (Mail m : mails) {
            if (m.from == from && m.to == to) {
                n++;
            }
        }
        return n;
    }

    /** Sum of the gifts from a to b. */
    public synchronized int giftTotal(int from, int to) {
        int n = 0;
        for (Gift g : gifts) {
            if (g.from == from && g.to == to) {
                n += g.amount;
            }
        }
        return n;
    }

    /** Sends an invitation ("40") to the user from the table owner (or a test). */
    void invite(GameSession to, String inviter, GameTable table) {
        ByteArray d = new ByteArray();
        d.writeUTF(inviter);
        d.writeInt(0);
        d.writeDouble(table.bet);
        d.writeByte((byte) table.turnTime);
        d.writeUTF("");
        d.writeUTF(table.name);
        d.writeUTF(table.password);
        to.reply("40", d);
    }

    // ---- session events ----

    void onLogin(GameSession s) {
        pushMoney(s);
        pushCounters(s.account.uid);
        for (GameTable t : tables.values()) {
            if (t.zone.equals(s.zone) && t.holdsSeatOf(s.account.uid)) {
                ByteArray d = new ByteArray();
                d.writeUTF(t.name);
                s.reply("61", d);
                break;
            }
        }
    }

    void onLeave(GameSession s) {
        lobbyRoom.remove(s);
    }

    void onRoomLeft(GameSession s, ServerRoom room) {
        GameTable t = tableOf(s.zone, room.getName());
        if (t != null) {
            t.left(s);
        }
    }

    GameTable tableOf(String zone, String roomName) {
        int[] rt = parseTable(roomName);
        return rt != null ? getTable(zone, rt[0], rt[1]) : null;
    }

    static int[] parseTable(String name) {
        if (name == null || !name.matches("g\\d+b\\d+")) {
            return null;
        }
        int b = name.indexOf('b');
        return new int[] { Integer.parseInt(name.substring(1, b)), Integer.parseInt(name.substring(b + 1)) };
    }

    GameSession sessionOf(int uid, String zone) {
        for (GameSession s : server.sessions) {
            if (s.account != null && s.account.uid == uid && (zone == null || zone.equals(s.zone))
                    && !GameServer.REFRESH.equals(s.zone)) {
                return s;
            }
        }
        return null;
    }

    // ---- commands ----

    void handle(GameSession s, String cmd, ByteArray d, ISFSObject params) throws Exception {
        GameTable table = s.room != null ? tableOf(s.zone, s.room.getName()) : null;
        if (cmd.equals("2")) {
            join(s, d);
        } else if (cmd.equals("29")) {
            server.leaveRoom(s);
        } else if (cmd.equals("88")) {
            Integer n = lobbyRoom.get(s);
            pushTables(s, n != null ? n.intValue() : 1);
        } else if (cmd.equals("46")) {
            pushStandings(s, false);
        } else if (cmd.equals("92")) {
            Accounts.Account a = Accounts.byName(d.readUTF());
            if (a != null) {
                s.reply("93", profile(a));
            } else {
                s.reply("13", GameServer.message("Không tìm thấy người chơi!", 0, 0));
            }
        } else if (cmd.equals("44")) {
            pushRanking(s);
        } else if (cmd.equals("43")) {
            exchangeTcoin(s, d.readInt());
        } else if (cmd.equals("80")) {
            d.readByte();
            d.readByte();
            rechargeCard(s, d.readUTF(), d.readUTF());
        } else if (cmd.startsWith("a0")) {
            friendCommand(s, cmd, d);
        } else if (cmd.startsWith("s0")) {
            mailCommand(s, cmd, d);
        } else if (cmd.equals("t01")) {
            String name = d.readUTF();
            int uid = d.readInt();
            int amount = d.readInt();
            sendGift(s, uid, name, amount);
        } else if (cmd.equals("t02")) {
            int page = d.readByte();
            int size = d.readInt();
            int tab = d.readByte();
            giftPage(s, page, size, tab);
        } else if (table != null) {
            table.handle(s, cmd, d);
        }
    }

    private void join(GameSession s, ByteArray d) throws Exception {
        String name = d.readUTF();
        String pass = "";
        if (d.getPosition() < d.getLength()) {
            d.readBool();
            pass = d.readUTF();
        }
        if (name.matches("cho\\d+")) {
            int n = Integer.parseInt(name.substring(3));
            server.joinRoom(s, name);
            lobbyRoom.put(s, n);
            pushTables(s, n);
            pushMoney(s);
            return;
        }
        int[] rt = parseTable(name);
        if (rt == null || rt[0] < 1 || rt[0] > ROOMS || rt[1] < 1 || rt[1] > TABLES) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("errorMessage", "Phòng không tồn tại");
            s.deliver("roomJoinError", arguments);
            return;
        }
        GameTable t = getTable(s.zone, rt[0], rt[1]);
        boolean seated = t.holdsSeatOf(s.account.uid);
        if (!seated && t.password.length() > 0 && !t.password.equals(pass)) {
            s.reply("13", GameServer.message(pass.length() == 0 ? "Bàn chơi có mật khẩu, mời bạn nhập mật khẩu"
                    : "Mật khẩu không đúng!", 44, 0));
            return;
        }
        if (!seated && s.account.money < t.bet) {
            s.reply("13", GameServer.message("Bạn không đủ tiền để vào bàn này!", 0, 0));
            return;
        }
        server.joinRoom(s, name);
        t.joined(s);
    }

    /** "30": the ten tables of lobby room n. */
    void pushTables(GameSession s, int n) {
        ByteArray d = new ByteArray();
        for (int i = 1; i <= TABLES; i++) {
            GameTable t = getTable(s.zone, n, i);
            ByteArray rec = new ByteArray();
            rec.writeInt(t.bet);
            rec.writeBool(false);
            rec.writeBool(false);
            rec.writeByte((byte) ((t.ga ? 1 : 0) | (t.timed ? 2 : 0) | (t.password.length() > 0 ? 8 : 0)));
            rec.writeByte((byte) 0);
            rec.writeByte((byte) i);
            for (GameTable.Seat seat : t.seats) {
                ByteArray p = new ByteArray();
                p.writeInt(seat.uid);
                p.writeDouble(seat.money());
                p.writeUTF(seat.name);
                GameServer.writeRecord(rec, p);
            }
            GameServer.writeRecord(d, rec);
        }
        s.reply("30", d);
    }

    /** The tournament zones (Chắn Vương "CaNhan", Đả Lôi Đài "AutoTour"), whose tables get "47" after each hand. */
    static boolean isTournament(String zone) {
        return "CaNhan".equals(zone) || "AutoTour".equals(zone);
    }

    /**
     * "47": the standings of the zone's occupied tables, one group per table. The lobby reads each
     * player's money won and hands packed in one number; a table reads the money won alone.
     */
    void pushStandings(GameSession s, boolean atTable) {
        ByteArray d = new ByteArray();
        for (GameTable t : tables.values()) {
            if (!t.zone.equals(s.zone) || t.seats.isEmpty()) {
                continue;
            }
            ByteArray group = new ByteArray();
            group.writeUTF("Phòng " + t.roomNo + " bàn " + t.tableNo);
            for (GameTable.Seat seat : t.seats) {
                ByteArray item = new ByteArray();
                item.writeInt(seat.uid);
                item.writeUTF(seat.name);
                long won = seat.won;
                item.writeDouble(atTable ? won : won * 1000 + (won < 0 ? -seat.played : seat.played));
                item.writeByte((byte) seat.played);
                GameServer.writeSmallRecord(group, item);
            }
            GameServer.writeRecord(d, group);
        }
        s.reply("47", d);
    }

    /** "45": experience ranking first, then money ranking. */
    private void pushRanking(GameSession s) {
        List<Accounts.Account> all = Accounts.all();
        ByteArray d = new ByteArray();
        Collections.sort(all, new Comparator<Accounts.Account>() {
            @Override
            public int compare(Accounts.Account a, Accounts.Account b) {
                return b.exp != a.exp ? (b.exp > a.exp ? 1 : -1) : a.uid - b.uid;
            }
        });
        GameServer.writeRecord(d, rankSection(all));
        Collections.sort(all, new Comparator<Accounts.Account>() {
            @Override
            public int compare(Accounts.Account a, Accounts.Account b) {
                return b.money != a.money ? (b.money > a.money ? 1 : -1) : a.uid - b.uid;
            }
        });
        GameServer.writeRecord(d, rankSection(all));
        s.reply("45", d);
    }

    private ByteArray rankSection(List<Accounts.Account> accounts) {
        ByteArray section = new ByteArray();
        for (int i = 0; i < accounts.size() && i < 50; i++) {
            Accounts.Account a = accounts.get(i);
            ByteArray rec = new ByteArray();
            rec.writeUTF(a.name);
            rec.writeDouble(a.money);
            rec.writeInt(a.exp);
            rec.writeInt(a.uid);
            GameServer.writeSmallRecord(section, rec);
        }
        return section;
    }

    /** "93": a player's profile. */
    static ByteArray profile(Accounts.Account a) {
        ByteArray d = new ByteArray();
        d.writeShort((short) a.level);
        d.writeDouble(a.money);
        d.writeInt(a.exp);
        d.writeInt(a.wins);
        d.writeInt(a.games);
        d.writeDouble(0);
        d.writeInt(a.uid);
        d.writeUTF(a.name);
        d.writeInt(0);
        d.writeShort((short) a.vip);
        d.writeUTF("127.0.0.1");
        d.writeUTF("");
        d.writeByte((byte) 0);
        return d;
    }

    /** "95": level and money of the session's account. */
    void pushMoney(GameSession s) {
        Accounts.Account a = s.account;
        ByteArray d = new ByteArray();
        d.writeShort((short) a.level);
        d.writeDouble(a.money);
        d.writeInt(a.exp);
        d.writeInt(a.wins);
        d.writeInt(a.games);
        d.writeDouble(0);
        d.writeInt(a.uid);
        s.reply("95", d);
    }

    void pushMoney(int uid) {
        for (GameSession s : server.sessions) {
            if (s.account != null && s.account.uid == uid && !GameServer.REFRESH.equals(s.zone)) {
                pushMoney(s);
            }
        }
    }

    /** "a01": friend requests, unread mail, unseen gifts. */
    void pushCounters(int uid) {
        int reqs = 0;
        for (FriendRequest r : requests) {
            if (r.to == uid && !r.waiting) {
                reqs++;
            }
        }
        int unread = 0;
        for (Mail m : mails) {
            if (m.to == uid && !m.read && !m.deletedByTo) {
                unread++;
            }
        }
        int unseen = 0;
        for (Gift g : gifts) {
            if (g.to == uid && !g.seen) {
                unseen++;
            }
        }
        for (GameSession s : server.sessions) {
            if (s.account != null && s.account.uid == uid && !GameServer.REFRESH.equals(s.zone)) {
                ByteArray d = new ByteArray();
                d.writeInt(reqs);
                d.writeInt(unread);
                d.writeInt(unseen);
                s.reply("a01", d);
            }
        }
    }

    // ---- bank ----

    private void exchangeTcoin(GameSession s, int amount) {
        Accounts.Account a = s.account;
        if (amount < MIN_TCOIN) {
            s.reply("13", GameServer.message("Bạn phải đổi tối thiểu " + MIN_TCOIN + " tcoin!", 0, 0));
        } else if (amount > a.tcoin) {
            s.reply("13", GameServer.message("Bạn không đủ tcoin!", 0, 0));
        } else {
            a.tcoin -= amount;
            a.money += (long) amount * TCOIN_RATE;
            pushMoney(a.uid);
        }
    }

    private void rechargeCard(GameSession s, String code, String serial) {
        Integer amount = cards.remove(serial + "/" + code);
        if (amount == null) {
            s.reply("13", GameServer.message("Thẻ không hợp lệ hoặc đã được sử dụng!", 0, 0));
            return;
        }
        s.account.money += amount.intValue();
        s.reply("13", GameServer.message("Nạp thẻ thành công " + amount + " quan!", 0, 0));
        pushMoney(s.account.uid);
    }

    // ---- friends ----

    private Set<Integer> friendsOf(int uid) {
        Set<Integer> set = friends.get(uid);
        if (set == null) {
            set = new LinkedHashSet<Integer>();
            friends.put(uid, set);
        }
        return set;
    }

    private void befriend(int a, int b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        for (int i = requests.size() - 1; i >= 0; i--) {
            FriendRequest r = requests.get(i);
            if ((r.from == a && r.to == b) || (r.from == b && r.to == a)) {
                requests.remove(i);
            }
        }
    }

    private FriendRequest request(int from, int to) {
        for (FriendRequest r : requests) {
            if (r.from == from && r.to == to) {
                return r;
            }
        }
        return null;
    }

    /** 0 self, 1 none, 2 friends, 3 request sent, 4 request received. */
    int relation(int me, int other) {
        if (me == other) {
            return 0;
        }
        if (friendsOf(me).contains(other)) {
            return 2;
        }
        if (request(me, other) != null) {
            return 3;
        }
        if (request(other, me) != null) {
            return 4;
        }
        return 1;
    }

    private void friendCommand(GameSession s, String cmd, ByteArray d) throws Exception {
        int me = s.account.uid;
        if (cmd.equals("a02")) {
            int uid = d.readInt();
            ByteArray out = new ByteArray();
            out.writeInt(uid);
            out.writeByte((byte) relation(me, uid));
            s.reply("a02", out);
        } else if (cmd.equals("a03")) {
            int uid = d.readInt();
            int code;
            if (Accounts.byUid(uid) == null || relation(me, uid) != 1) {
                code = -3;
            } else if (friendsOf(me).size() >= MAX_FRIENDS) {
                code = -2;
            } else {
                requests.add(new FriendRequest(me, uid));
                code = 1;
                pushCounters(uid);
            }
            s.reply("a03", result(uid, code, relation(me, uid)));
        } else if (cmd.equals("a04")) {
            int uid = d.readInt();
            int code;
            if (request(uid, me) == null) {
                code = -5;
            } else if (friendsOf(me).size() >= MAX_FRIENDS || friendsOf(uid).size() >= MAX_FRIENDS) {
                code = -4;
            } else {
                befriend(me, uid);
                code = 2;
            }
            s.reply("a04", result(uid, code, relation(me, uid)));
            pushCounters(me);
        } else if (cmd.equals("a05")) {
            int uid = d.readInt();
            FriendRequest r = request(uid, me);
            int code;
            if (r == null) {
                code = -8;
            } else if (r.waiting) {
                code = -7;
            } else {
                r.waiting = true;
                code = 3;
            }
            ByteArray out = new ByteArray();
            out.writeInt(uid);
            out.writeByte((byte) code);
            s.reply("a05", out);
            pushCounters(me);
        } else if (cmd.equals("a06")) {
            int uid = d.readInt();
            int code;
            if (!friendsOf(me).contains(uid)) {
                code = -9;
            } else {
                friendsOf(me).remove(uid);
                friendsOf(uid).remove(me);
                code = 4;
            }
            s.reply("a06", result(uid, code, relation(me, uid)));
        } else if (cmd.equals("a07")) {
            int page = d.readByte();
            int size = d.readInt();
            int type = d.readByte();
            List<FriendRequest> list = new ArrayList<FriendRequest>();
            for (FriendRequest r : requests) {
                if (r.to == me && r.waiting == (type == 1)) {
                    list.add(r);
                }
            }
            list = page(list, page, size);
            ByteArray out = new ByteArray();
            out.writeByte((byte) type);
            out.writeInt(list.size());
            for (FriendRequest r : list) {
                Accounts.Account a = Accounts.byUid(r.from);
                out.writeInt(r.from);
                out.writeUTF(a != null ? a.name : "");
                out.writeInt((int) r.time);
            }
            s.reply("a07", out);
        } else if (cmd.equals("a08")) {
            int page = d.readByte();
            int size = d.readInt();
            List<Integer> list = page(new ArrayList<Integer>(friendsOf(me)), page, size);
            ByteArray out = new ByteArray();
            out.writeInt(list.size());
            for (Integer uid : list) {
                friendRow(out, uid.intValue());
            }
            s.reply("a08", out);
        } else if (cmd.equals("a09")) {
            Accounts.Account a = Accounts.byName(d.readUTF().trim());
            ByteArray out = new ByteArray();
            if (a == null || a.uid == me || friendsOf(me).contains(a.uid)) {
                out.writeBool(false);
            } else {
                out.writeBool(true);
                out.writeByte((byte) 5);
                out.writeInt(a.uid);
                out.writeUTF(a.name);
                out.writeByte((byte) relation(me, a.uid));
                out.writeUTF(where(a.uid));
                out.writeByte((byte) (sessionOf(a.uid, null) != null ? 1 : 0));
            }
            s.reply("a09", out);
        }
    }

    private void friendRow(ByteArray out, int uid) {
        Accounts.Account a = Accounts.byUid(uid);
        out.writeInt(uid);
        out.writeUTF(a != null ? a.name : "");
        out.writeUTF(where(uid));
        out.writeByte((byte) (sessionOf(uid, null) != null ? 1 : 0));
    }

    /** Where a user is now: zone and room, or "" when offline. */
    private String where(int uid) {
        GameSession s = sessionOf(uid, null);
        if (s == null) {
            return "";
        }
        return s.zone + (s.room != null ? " - " + s.room.getName() : "");
    }

    private static ByteArray result(int uid, int code, int status) {
        ByteArray out = new ByteArray();
        out.writeInt(uid);
        out.writeByte((byte) code);
        out.writeByte((byte) status);
        return out;
    }

    /** Page p (from 1) of size n. */
    static <T> List<T> page(List<T> list, int p, int n) {
        int from = Math.max(0, (p - 1) * n);
        int to = Math.min(list.size(), from + Math.max(0, n));
        return from < to ? new ArrayList<T>(list.subList(from, to)) : new ArrayList<T>();
    }

    // ---- mail ----

    private Mail mail(int id) {
        for (Mail m : mails) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    private void mailCommand(GameSession s, String cmd, ByteArray d) throws Exception {
        int me = s.account.uid;
        if (cmd.equals("s01")) {
            int to = d.readInt();
            String text = d.readUTF();
            int code;
            if (text.length() > MAX_MAIL_LENGTH) {
                code = -12;
            } else if (text.contains("http://") || text.contains("https://") || text.contains("www.")) {
                code = -13;
            } else if (!friendsOf(me).contains(to)) {
                code = -16;
            } else {
                mails.add(new Mail(nextId++, me, to, text));
                code = 6;
                pushCounters(to);
            }
            ByteArray out = new ByteArray();
            out.writeByte((byte) code);
            s.reply("s01", out);
        } else if (cmd.equals("s02")) {
            int id = d.readInt();
            int tab = d.readByte();
            d.readInt();
            Mail m = mail(id);
            ByteArray out = new ByteArray();
            if (m == null || (m.to != me && m.from != me)) {
                out.writeByte((byte) -18);
                out.writeByte((byte) tab);
                out.writeInt(id);
                out.writeInt(0);
                out.writeUTF("");
                out.writeInt(0);
                out.writeUTF("");
                out.writeUTF("Tin nhắn không tồn tại!");
                out.writeInt(0);
            } else {
                if (m.to == me && !m.read) {
                    m.read = true;
                    pushCounters(me);
                }
                Accounts.Account from = Accounts.byUid(m.from);
                Accounts.Account to = Accounts.byUid(m.to);
                out.writeByte((byte) 7);
                out.writeByte((byte) (m.to == me ? 1 : 2));
                out.writeInt(m.id);
                out.writeInt(m.from);
                out.writeUTF(from != null ? from.name : "");
                out.writeInt(m.to);
                out.writeUTF(to != null ? to.name : "");
                out.writeUTF(m.text);
                out.writeInt((int) m.time);
            }
            s.reply("s02", out);
        } else if (cmd.equals("s03")) {
            int id = d.readInt();
            Mail m = mail(id);
            int code = -19;
            if (m != null && m.to == me && !m.deletedByTo) {
                m.deletedByTo = true;
                code = 8;
            } else if (m != null && m.from == me && !m.deletedByFrom) {
                m.deletedByFrom = true;
                code = 8;
            }
            ByteArray out = new ByteArray();
            out.writeByte((byte) code);
            s.reply("s03", out);
            pushCounters(me);
        } else if (cmd.equals("s04")) {
            int page = d.readByte();
            int size = d.readInt();
            int tab = d.readByte();
            List<Mail> list = new ArrayList<Mail>();
            for (int i = mails.size() - 1; i >= 0; i--) {
                Mail m = mails.get(i);
                if (tab == 2 ? (m.from == me && !m.deletedByFrom) : (m.to == me && !m.deletedByTo)) {
                    list.add(m);
                }
            }
            list = page(list, page, size);
            ByteArray out = new ByteArray();
            out.writeByte((byte) tab);
            out.writeByte((byte) list.size());
            for (Mail m : list) {
                int other = tab == 2 ? m.to : m.from;
                Accounts.Account a = Accounts.byUid(other);
                out.writeInt(m.id);
                out.writeInt(other);
                out.writeUTF(a != null ? a.name : "");
                out.writeUTF(m.text);
                out.writeByte((byte) (m.read ? 1 : 0));
                out.writeInt((int) m.time);
            }
            s.reply("s04", out);
        }
    }

    // ---- gifts ----

    private void sendGift(GameSession s, int uid, String name, int amount) {
        Accounts.Account from = s.account;
        Accounts.Account to = Accounts.byUid(uid);
        int code;
        if (to == null || to.uid == from.uid) {
            code = -23;
        } else if (amount < MIN_GIFT) {
            code = -22;
        } else if (from.money < amount) {
            code = -21;
        } else {
            from.money -= amount;
            to.money += amount;
            gifts.add(new Gift(nextId++, from.uid, to.uid, amount));
            code = 10;
        }
        ByteArray out = new ByteArray();
        out.writeByte((byte) code);
        s.reply("t01", out);
        if (code > 0) {
            pushMoney(from.uid);
            pushMoney(to.uid);
            pushCounters(to.uid);
        }
    }

    private void giftPage(GameSession s, int page, int size, int tab) {
        int me = s.account.uid;
        List<Gift> list = new ArrayList<Gift>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            Gift g = gifts.get(i);
            if (tab == 2 ? g.to == me : g.from == me) {
                list.add(g);
            }
        }
        list = page(list, page, size);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yyyy");
        ByteArray out = new ByteArray();
        out.writeByte((byte) tab);
        out.writeByte((byte) list.size());
        boolean seen = false;
        for (Gift g : list) {
            Accounts.Account a = Accounts.byUid(tab == 2 ? g.from : g.to);
            out.writeInt(g.id);
            out.writeUTF(a != null ? a.name : "");
            out.writeInt(g.amount);
            out.writeUTF(format.format(new Date(g.time)));
            out.writeByte((byte) (tab == 2 ? (g.seen ? 1 : 0) : 1));
            if (tab == 2 && !g.seen) {
                g.seen = true;
                seen = true;
            }
        }
        s.reply("t02", out);
        if (seen) {
            pushCounters(me);
        }
    }
}
