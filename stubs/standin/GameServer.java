/*
 * Stand-in for the game's SmartFox server, which cannot be had: a plain in-process server (a
 * hand's plain rules are GameHand's). The stand-in SmartFox client reaches it through
 * connect(host, port) when a server was started for that host and port (no sockets). It keeps
 * its state in memory (accounts and money in Accounts, shared with the web API stand-in; rooms,
 * tables, friends, mail and gifts here) and answers the app's commands with the byte layouts the
 * app parses.
 *
 * Zones: "REFRESH" pushes the profile ("96"), the notices and event schedules ("-1") and any
 * queued messages ("13"), then closes the connection. Every other zone name is a game zone,
 * answered by GameLobby (lobby, profile, friends, mail, gifts, ranking, bank) and GameTable (the
 * tables).
 *
 * All server work runs on one thread per server, in order. Tests: start(host, port), stopAll(),
 * awaitIdle(ms) to wait until the server and the clients have nothing left to do, and the
 * inspection and admin members below.
 */
package standin;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.LogoutRequest;
import sfs2x.client.requests.PublicMessageRequest;
import sfs2x.client.util.ByteArray;

public final class GameServer {
    public static final String REFRESH = "REFRESH";

    private static final Map<String, GameServer> SERVERS = new LinkedHashMap<String, GameServer>();

    private final String host;
    private final int port;
    private final ScheduledThreadPoolExecutor executor;
    private final AtomicInteger pending = new AtomicInteger();
    private volatile boolean stopped;

    final List<GameSession> sessions = new CopyOnWriteArrayList<GameSession>();
    private final Map<String, ServerRoom> rooms = new HashMap<String, ServerRoom>();
    private final List<String> log = new CopyOnWriteArrayList<String>();

    // REFRESH state
    private final List<String[]> notices = new ArrayList<String[]>();
    private final Map<Integer, List<Object[]>> queuedMessages = new HashMap<Integer, List<Object[]>>();
    private String chanVuongName;
    private long chanVuongStart, chanVuongEnd;
    private boolean chanVuongRepeating;
    private boolean daLoiDaiSet;
    private long daLoiDaiStart, daLoiDaiEnd, daLoiDaiStart2, daLoiDaiEnd2;
    private boolean daLoiDaiRepeat;
    private String daLoiDaiDesc;

    final GameLobby lobby = new GameLobby(this);
    /** Milliseconds the server's own players wait before each move. */
    volatile long botDelay = 600;
    /** Milliseconds the server takes to answer a client's lag-monitor ping. */
    volatile long pingDelay;
    private volatile boolean muted;

    private GameServer(String host, int port) {
        this.host = host;
        this.port = port;
        executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "GameServer-" + GameServer.this.host + ":" + GameServer.this.port);
                t.setDaemon(true);
                return t;
            }
        });
    }

    // ---- life cycle ----

    /** Starts a fresh server for host:port, replacing (and stopping) one already there. */
    public static synchronized GameServer start(String host, int port) {
        GameServer old = SERVERS.remove(host + ":" + port);
        if (old != null) {
            old.shutdown();
        }
        GameServer server = new GameServer(host, port);
        SERVERS.put(host + ":" + port, server);
        return server;
    }

    /** The server started for host:port, or null. */
    public static synchronized GameServer find(String host, int port) {
        return SERVERS.get(host + ":" + port);
    }

    /** Stops every server; their clients get connectionLost. */
    public static synchronized void stopAll() {
        for (GameServer server : new ArrayList<GameServer>(SERVERS.values())) {
            server.shutdown();
        }
        SERVERS.clear();
    }

    /** Stops this server; its clients get connectionLost. */
    public void stop() {
        synchronized (GameServer.class) {
            if (SERVERS.get(host + ":" + port) == this) {
                SERVERS.remove(host + ":" + port);
            }
        }
        shutdown();
    }

    private void shutdown() {
        post(new Runnable() {
            @Override
            public void run() {
                for (GameSession s : sessions) {
                    drop(s, "unknown");
                }
                stopped = true;
            }
        });
        executor.shutdown();
    }

    /**
     * Waits until no server has work queued (delayed work included) and no client has events left
     * to deliver. Returns false on timeout.
     */
    public static boolean awaitIdle(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            boolean idle = ClientPump.allIdle();
            List<GameServer> all;
            synchronized (GameServer.class) {
                all = new ArrayList<GameServer>(SERVERS.values());
            }
            for (GameServer s : all) {
                if (s.pending.get() > 0) {
                    idle = false;
                }
            }
            quiet = idle ? quiet + 1 : 0;
            if (quiet >= 3) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Called by the stand-in client on connect. */
    public GameSession connect(ClientLink link) {
        if (stopped || executor.isShutdown()) {
            return null;
        }
        GameSession s = new GameSession(this, link);
        sessions.add(s);
        return s;
    }

    void post(final Runnable task) {
        schedule(task, 0);
    }

    void schedule(final Runnable task, long delayMillis) {
        if (executor.isShutdown()) {
            return;
        }
        pending.incrementAndGet();
        try {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!stopped) {
                            task.run();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        pending.decrementAndGet();
                    }
                }
            }, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            pending.decrementAndGet();
        }
    }

    // ---- inspection (tests) ----

    /** Open sessions, logged in or not. */
    public List<GameSession> getSessions() {
        return new ArrayList<GameSession>(sessions);
    }

    /** The open session of the user logged in to zone, or null. */
    public GameSession findSession(String userName, String zone) {
        for (GameSession s : sessions) {
            if (s.user != null && s.user.getName().equals(userName) && s.zone.equals(zone)) {
                return s;
            }
        }
        return null;
    }

    /** Every request received, in order, as "user@zone cmd" ("login", "public" for chat). */
    public List<String> getLog() {
        return new ArrayList<String>(log);
    }

    public GameLobby getLobby() {
        return lobby;
    }

    /**
     * While muted the server accepts connections but answers nothing (a test's own call, for the
     * app's no-answer timeouts).
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Milliseconds the server's own players wait before each move (600 unless set). */
    public void setBotDelay(long millis) {
        botDelay = millis;
    }

    /** Milliseconds the server takes to answer each ping (0 unless set; a test's own call, for a slow network). */
    public void setPingDelay(long millis) {
        pingDelay = millis;
    }

    /**
     * The server answers nothing that comes after this call until the returned latch is counted
     * down (a test's own call, for a network that answers after a touch is handled).
     */
    public CountDownLatch hold() {
        final CountDownLatch gate = new CountDownLatch(1);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    gate.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        return gate;
    }

    // ---- admin (a test's own calls) ----

    public void addNotice(final String title, final String content) {
        post(new Runnable() {
            @Override
            public void run() {
                notices.add(new String[] { title, content });
            }
        });
    }

    /** A message the REFRESH zone pushes ("13") at the account's next visit. */
    public void queueMessage(final int uid, final String msg, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Object[]> list = queuedMessages.get(uid);
                if (list == null) {
                    list = new ArrayList<Object[]>();
                    queuedMessages.put(uid, list);
                }
                list.add(new Object[] { msg, Integer.valueOf(code) });
            }
        });
    }

    /** The Chắn Vương schedule (times in seconds since the epoch). */
    public void setChanVuong(final String name, final long start, final long end, final boolean repeating) {
        post(new Runnable() {
            @Override
            public void run() {
                chanVuongName = name;
                chanVuongStart = start;
                chanVuongEnd = end;
                chanVuongRepeating = repeating;
            }
        });
    }

    /** The two Đả Lôi Đài windows (times in seconds since the epoch). */
    public void setDaLoiDai(final long start, final long end, final long start2, final long end2,
            final boolean repeat, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                daLoiDaiSet = true;
                daLoiDaiStart = start;
                daLoiDaiEnd = end;
                daLoiDaiStart2 = start2;
                daLoiDaiEnd2 = end2;
                daLoiDaiRepeat = repeat;
                daLoiDaiDesc = desc;
            }
        });
    }

    /** Sends a server message ("13": U msg, B type, I code) to the user's game-zone sessions. */
    public void sendMessage(final int uid, final String msg, final int type, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                for (GameSession s : sessions) {
                    if (s.account != null && s.account.uid == uid && !REFRESH.equals(s.zone)) {
                        s.reply("13", message(msg, type, code));
                    }
                }
            }
        });
    }

    /** Closes the user's sessions with the given reason ("idle", "kick", ...). */
    public void disconnectUser(final int uid, final String reason) {
        post(new Runnable() {
            @Override
            public void run() {
                for (GameSession s : sessions) {
                    if (s.account != null && s.account.uid == uid) {
                        drop(s, reason);
                    }
                }
            }
        });
    }

    static ByteArray message(String msg, int type, int code) {
        ByteArray d = new ByteArray();
        d.writeUTF(msg);
        d.writeByte((byte) type);
        d.writeInt(code);
        return d;
    }

    // ---- requests (server thread) ----

    void handle(GameSession s, IRequest request) {
        if (muted) {
            return;
        }
        String who = (s.user != null ? s.user.getName() : "?") + "@" + s.zone;
        if (request instanceof LoginRequest) {
            LoginRequest r = (LoginRequest) request;
            log.add(r.getUserName() + "@" + r.getZoneName() + " login");
            login(s, r);
        } else if (request instanceof LogoutRequest) {
            log.add(who + " logout");
            leaveRoom(s);
            lobby.onLeave(s);
            s.account = null;
            s.user = null;
            s.zone = null;
        } else if (request instanceof PublicMessageRequest) {
            log.add(who + " public");
            if (s.user != null && s.room != null) {
                for (GameSession member : s.room.getMembers()) {
                    Map<String, Object> arguments = new HashMap<String, Object>();
                    arguments.put("sender", s.user);
                    arguments.put("message", ((PublicMessageRequest) request).getMessage());
                    arguments.put("room", s.room);
                    member.deliver("publicMessage", arguments);
                }
            }
        } else if (request instanceof ExtensionRequest) {
            ExtensionRequest r = (ExtensionRequest) request;
            log.add(who + " " + r.getCmd());
            if (s.user != null && !REFRESH.equals(s.zone)) {
                ISFSObject params = r.getParams();
                byte[] d = params != null ? params.getByteArray("d") : null;
                try {
                    lobby.handle(s, r.getCmd(), new ByteArray(d), params);
                } catch (Exception e) {
                    // a malformed request is dropped, as a server would
                    e.printStackTrace();
                }
            }
        }
    }

    private void login(GameSession s, LoginRequest r) {
        Accounts.Account a = null;
        try {
            a = resolve(r);
        } catch (Exception e) {
            a = null;
        }
        if (a == null || r.getZoneName() == null || r.getZoneName().length() == 0 || s.user != null) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("errorMessage", "Đăng nhập không thành công");
            s.deliver("loginError", arguments);
            return;
        }
        s.account = a;
        s.user = new ServerUser(a.uid, a.name);
        s.zone = r.getZoneName();
        Map<String, Object> arguments = new HashMap<String, Object>();
        arguments.put("user", s.user);
        arguments.put("zone", s.zone);
        s.deliver("login", arguments);
        if (REFRESH.equals(s.zone)) {
            pushRefresh(s);
            drop(s, "unknown");
        } else {
            lobby.onLogin(s);
        }
    }

    /**
     * Payload shapes: {I uid, I 0, B 1, U sid, Z} (game zones, web-login session), {I 0, B 1}
     * (REFRESH with a web-login session: the name alone), none (name and md5 password).
     */
    private Accounts.Account resolve(LoginRequest r) throws Exception {
        ISFSObject params = r.getParams();
        byte[] d = params != null ? params.getByteArray("d") : null;
        if (d != null && d.length > 5) {
            ByteArray b = new ByteArray(d);
            int uid = b.readInt();
            b.readInt();
            b.readByte();
            String sid = b.readUTF();
            Accounts.Account a = Accounts.byUid(uid);
            return a != null && sid.equals(a.sid) ? a : null;
        }
        Accounts.Account a = Accounts.byName(r.getUserName());
        if (a == null) {
            return null;
        }
        if (d != null) {
            return a;
        }
        String pw = r.getPassword();
        if (pw != null && a.password != null && (pw.equals(a.password) || pw.equalsIgnoreCase(WebApiServer.md5(a.password)))) {
            return a;
        }
        return null;
    }

    /** Closes a session; reason null when the client itself disconnected. */
    void drop(GameSession s, String reason) {
        if (!s.open) {
            return;
        }
        leaveRoom(s);
        lobby.onLeave(s);
        sessions.remove(s);
        if (reason != null) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("reason", reason);
            s.deliver("connectionLost", arguments);
        }
        s.open = false;
    }

    // ---- rooms ----

    ServerRoom room(String zone, String name) {
        String key = zone + "/" + name;
        ServerRoom room = rooms.get(key);
        if (room == null) {
            room = new ServerRoom(name);
            rooms.put(key, room);
        }
        return room;
    }

    /** Leaves the current room, joins zone's room name: roomJoin to s, userEnterRoom to the others. */
    void joinRoom(GameSession s, String name) {
        leaveRoom(s);
        ServerRoom room = room(s.zone, name);
        room.members.add(s);
        s.room = room;
        Map<String, Object> arguments = new HashMap<String, Object>();
        arguments.put("room", room);
        s.deliver("roomJoin", arguments);
        for (GameSession other : room.getMembers()) {
            if (other != s) {
                Map<String, Object> enter = new HashMap<String, Object>();
                enter.put("room", room);
                enter.put("user", s.user);
                other.deliver("userEnterRoom", enter);
            }
        }
    }

    void leaveRoom(GameSession s) {
        ServerRoom room = s.room;
        if (room == null) {
            return;
        }
        room.members.remove(s);
        s.room = null;
        for (GameSession other : room.getMembers()) {
            Map<String, Object> exit = new HashMap<String, Object>();
            exit.put("room", room);
            exit.put("user", s.user);
            other.deliver("userExitRoom", exit);
        }
        lobby.onRoomLeft(s, room);
    }

    // ---- REFRESH zone ----

    private void pushRefresh(GameSession s) {
        Accounts.Account a = s.account;
        ByteArray info = new ByteArray();
        info.writeInt(a.uid);
        info.writeDouble(a.money);
        info.writeInt(a.exp);
        info.writeInt(0);
        info.writeShort((short) a.level);
        info.writeInt(0);
        info.writeDouble(a.tcoin);
        info.writeShort((short) 0);
        info.writeUTF("");
        info.writeUTF("");
        s.reply("96", info);

        ByteArray d = new ByteArray();
        ByteArray section = new ByteArray();
        for (String[] n : notices) {
            ByteArray rec = new ByteArray();
            rec.writeUTF(n[0]);
            rec.writeUTF(n[1]);
            rec.writeUTF("");
            writeRecord(section, rec);
        }
        writeRecord(d, section);
        section = new ByteArray();
        if (chanVuongName != null) {
            section.writeInt(0);
            section.writeUTF(chanVuongName);
            section.writeByte((byte) 0);
            section.writeDouble(chanVuongStart);
            section.writeDouble(chanVuongEnd);
            section.writeDouble(0);
            for (int i = 0; i < 6; i++) {
                section.writeInt(0);
            }
            section.writeByte((byte) 0);
            section.writeDouble(0);
            section.writeBool(chanVuongRepeating);
        }
        writeRecord(d, section);
        section = new ByteArray();
        if (daLoiDaiSet) {
            section.writeByte((byte) 0);
            for (int i = 0; i < 6; i++) {
                section.writeInt(0);
            }
            section.writeByte((byte) 0);
            section.writeDouble(daLoiDaiStart);
            section.writeDouble(daLoiDaiEnd);
            section.writeDouble(daLoiDaiStart2);
            for (int i = 0; i < 4; i++) {
                section.writeDouble(0);
            }
            section.writeDouble(daLoiDaiEnd2);
            section.writeBool(false);
            section.writeBool(daLoiDaiRepeat);
            if (daLoiDaiDesc != null) {
                section.writeUTF(daLoiDaiDesc);
            }
        }
        writeRecord(d, section);
        s.reply("-1", d);

        List<Object[]> messages = queuedMessages.remove(a.uid);
        if (messages != null) {
            for (Object[] m : messages) {
                s.reply("13", message((String) m[0], 0, ((Integer) m[1]).intValue()));
            }
        }
    }

    /** rec<S>: a short length, then the bytes. */
    static void writeRecord(ByteArray to, ByteArray record) {
        byte[] bytes = record.getBytes();
        to.writeShort((short) bytes.length);
        to.writeBytes(bytes);
    }

    /** rec<B>: a byte length, then the bytes. */
    static void writeSmallRecord(ByteArray to, ByteArray record) {
        byte[] bytes = record.getBytes();
        to.writeByte((byte) bytes.length);
        to.writeBytes(bytes);
    }
}
