/*
 * Stand-in for the game's web API (the ids / m / coin / api / notify hosts the app names): a small
 * HTTP server on loopback serving every endpoint the app calls, with the shapes it parses. The
 * answers are computed from what it is sent and from the accounts in Accounts (shared with the
 * stand-in game server). The app reaches it through NetworkUtils.createHttpClient() when the
 * system property dralato.http.base names it:
 *
 *     System.setProperty("dralato.http.base", WebApiServer.start(0));
 *
 * Endpoints are told apart by path alone (the Host header is ignored).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebApiServer {
    /** Host the config names for every game-server zone; the port is fixed at 843 by the app. */
    public static final String GAME_HOST = "127.0.0.1";
    /** The app id and secret of the push registration key: md5(id + APP_ID + SECRET). */
    static final String PUSH_APP_ID = "111";
    static final String PUSH_SECRET = "YOUR_SECRET_KEY";
    static final int TREASURE_TURNS = 3;

    /** Zone groups of the config: tier, zone names and their money minimum (parallel). */
    static final String[][] ZONE_NAMES = {
        {"REFRESH"},
        {"BiTamNenDat", "NenDat1", "NenDat2", "NenDat3", "NenDat4", "NenDat5", "NenDat6"},
        {"BiTamChieuCoi", "ChieuCoi1", "ChieuCoi2", "ChieuCoi3"},
        {"BiTamPhanGo", "PhanGo1", "PhanGo2"},
        {"BiTamSapGu", "SapGu1", "SapGu2"},
    };
    static final int[][] ZONE_MONEY = {
        {0},
        {0, 0, 1000, 2000, 5000, 10000, 20000},
        {50000, 50000, 100000, 200000},
        {500000, 1000000, 500000},
        {2000000, 5000000, 2000000},
    };
    /** Google Play packages: item id, price, money, bonus percent. */
    static final String[][] CASHIN_ITEMS = {
        {"com.dralato.chan.quan1", "1", "10000", "0"},
        {"com.dralato.chan.quan5", "5", "55000", "10"},
        {"com.dralato.chan.quan10", "10", "120000", "20"},
    };
    /** SMS packages: money. */
    static final int[] SMS_PACKAGES = {10000, 20000, 50000};
    /** Treasure boxes and their prizes. */
    static final String[] BOX_IDS = {"10001", "10002", "10003", "10004", "10005"};
    static final int[] BOX_PRIZES = {50000, 100000, 200000, 500000, 1000000};

    private static HttpServer server;
    private static ExecutorService executor;
    private static int version = 1;
    private static long responseDelayMs;
    private static final Random random = new Random();
    private static final Map<String, Integer> facebookUids = new HashMap<String, Integer>();
    private static final Map<Integer, Integer> treasureTurns = new HashMap<Integer, Integer>();
    private static final Map<Integer, Set<String>> claimedMissions = new HashMap<Integer, Set<String>>();
    private static final Set<String> usedOrders = new HashSet<String>();
    private static final Map<Integer, byte[]> avatars = new HashMap<Integer, byte[]>();
    private static final List<String> pushIds = new ArrayList<String>();
    private static final Map<String, Map<String, String>> lastRequests = new HashMap<String, Map<String, String>>();

    private WebApiServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the base URL, e.g. http://127.0.0.1:41234. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
        }
        return getBaseUrl();
    }

    public static synchronized String getBaseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The app version the config announces (the app's versionCode is 1). */
    public static synchronized void setVersion(int newVersion) {
        version = newVersion;
    }

    /** Holds every answer back this long (a test's way to make the server not answer in time); 0 lets held answers go. */
    public static synchronized void setResponseDelay(long ms) {
        responseDelayMs = ms;
        WebApiServer.class.notifyAll();
    }

    /** The parameters of the last request to a path (query and form fields), or null. */
    public static synchronized Map<String, String> lastRequest(String path) {
        Map<String, String> params = lastRequests.get(path);
        return params == null ? null : new LinkedHashMap<String, String>(params);
    }

    /** Registration ids the notify endpoint accepted. */
    public static synchronized List<String> pushRegistrations() {
        return new ArrayList<String>(pushIds);
    }

    /** Forgets everything but the accounts (those live in Accounts). */
    public static synchronized void reset() {
        version = 1;
        setResponseDelay(0);
        facebookUids.clear();
        treasureTurns.clear();
        claimedMissions.clear();
        usedOrders.clear();
        avatars.clear();
        pushIds.clear();
        lastRequests.clear();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            synchronized (WebApiServer.class) {
                long end = System.currentTimeMillis() + responseDelayMs;
                while (responseDelayMs > 0 && System.currentTimeMillis() < end) {
                    WebApiServer.class.wait(Math.max(1, end - System.currentTimeMillis()));
                }
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] picture = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                picture = parseMultipart(contentType, body, params);
            } else {
                parseForm(new String(body, "UTF-8"), params);
            }
            int status = 200;
            byte[] answer;
            synchronized (WebApiServer.class) {
                lastRequests.put(path, params);
                if (path.matches("/\\d+\\.ava")) {
                    answer = avatars.get(Integer.valueOf(path.substring(1, path.indexOf('.'))));
                    if (answer == null) {
                        status = 404;
                        answer = new byte[0];
                    }
                } else if ("/notification".equals(path)) {
                    status = notification(params);
                    answer = new byte[0];
                } else {
                    String json = answer(path, params, picture);
                    if (json == null) {
                        status = 404;
                        json = "";
                    }
                    answer = json.getBytes("UTF-8");
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // the answer had already begun
            }
        } finally {
            exchange.close();
        }
    }

    private static String answer(String path, Map<String, String> p, byte[] picture) throws Exception {
        if ("/app/getinfo/111".equals(path)) {
            return config();
        } else if ("/cashin/items".equals(path)) {
            return cashinItems();
        } else if ("/users/login".equals(path)) {
            return login(p);
        } else if ("/users/register".equals(path)) {
            return register(p);
        } else if ("/facebook/fblogin".equals(path)) {
            return facebookLogin(p);
        } else if ("/deviceid".equals(path)) {
            return deviceLogin(p);
        } else if ("/deviceid/gencode".equals(path)) {
            return generateCode(p);
        } else if ("/cashin/smspartner".equals(path)) {
            return smsPartner(p);
        } else if ("/cashin/smssyntax".equals(path)) {
            return smsSyntax(p);
        } else if ("/cashin/googleplaynew".equals(path)) {
            return googlePlay(p);
        } else if ("/v1/box/treasure/list".equals(path)) {
            return treasureList(p);
        } else if ("/v1/box/treasure".equals(path)) {
            return treasureOpen(p);
        } else if ("/v1/box/mission/list".equals(path)) {
            return missionList(p);
        } else if ("/v1/box/mission".equals(path)) {
            return missionClaim(p);
        } else if ("/password/mchange".equals(path)) {
            return changePassword(p);
        } else if ("/avatar/mchange".equals(path)) {
            return changeAvatar(p, picture);
        }
        return null;
    }

    // ---- config -------------------------------------------------------------------------------

    private static String config() {
        StringBuilder zones = new StringBuilder();
        for (int i = 0; i < ZONE_NAMES.length; i++) {
            StringBuilder names = new StringBuilder();
            StringBuilder money = new StringBuilder();
            for (int j = 0; j < ZONE_NAMES[i].length; j++) {
                names.append(j > 0 ? "," : "").append(quote(ZONE_NAMES[i][j]));
                money.append(j > 0 ? "," : "").append(ZONE_MONEY[i][j]);
            }
            zones.append(i > 0 ? "," : "").append("{\"strIp\":").append(quote(GAME_HOST))
                    .append(",\"zones\":[").append(names).append("],\"money\":[").append(money).append("]}");
        }
        return "{\"version\":" + quote(String.valueOf(version))
                + ",\"download_url\":{\"googleplay\":" + quote("market://details?id=com.dralato.chan")
                + ",\"mthapthanh\":" + quote(getBaseUrl() + "/download/app.apk") + "}"
                + ",\"ips\":{\"leagues\":{\"pLeague\":{\"strIp\":" + quote(GAME_HOST) + ",\"zone\":\"CaNhan\"}"
                + ",\"gLeague\":{\"strIp\":" + quote(GAME_HOST) + ",\"zone\":\"AutoTour\"}}"
                + ",\"zones\":[" + zones + "]}}";
    }

    private static String cashinItems() {
        StringBuilder items = new StringBuilder("[");
        for (int i = 0; i < CASHIN_ITEMS.length; i++) {
            items.append(i > 0 ? "," : "").append("{\"item_id\":").append(quote(CASHIN_ITEMS[i][0]))
                    .append(",\"usd\":").append(quote(CASHIN_ITEMS[i][1]))
                    .append(",\"money\":").append(quote(CASHIN_ITEMS[i][2]))
                    .append(",\"bonus\":").append(quote(CASHIN_ITEMS[i][3])).append("}");
        }
        return items.append("]").toString();
    }

    // ---- sign-in ------------------------------------------------------------------------------

    private static String authAnswer(int status, String err, Accounts.Account a) {
        return "{\"status\":" + quote(String.valueOf(status)) + ",\"err\":" + quote(err)
                + ",\"sid\":" + quote(a == null ? "" : a.sid)
                + ",\"uid\":" + quote(a == null ? "" : String.valueOf(a.uid)) + "}";
    }

    private static String login(Map<String, String> p) {
        String name = value(p, "username").trim().toLowerCase();
        String password = value(p, "password");
        if (name.length() == 0) {
            return authAnswer(0, "Tên đăng nhập không được để trống", null);
        }
        if (password.length() == 0) {
            return authAnswer(0, "Mật khẩu không được để trống", null);
        }
        Accounts.Account a = Accounts.byName(name);
        if (a == null || a.password == null || !a.password.equals(password)) {
            return authAnswer(0, "Tên đăng nhập hoặc mật khẩu không đúng", null);
        }
        return authAnswer(1, "", a);
    }

    private static String register(Map<String, String> p) {
        String name = value(p, "username").trim().toLowerCase();
        String password = value(p, "password");
        if (name.length() < 4 || name.length() > 30) {
            return authAnswer(0, "Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự", null);
        }
        if (password.length() < 6) {
            return authAnswer(0, "Mật khẩu phải dài hơn 6 kí tự", null);
        }
        if (!password.equals(value(p, "confirm_password"))) {
            return authAnswer(0, "Xác nhận mật khẩu chưa chính xác", null);
        }
        if (value(p, "email").indexOf('@') < 0) {
            return authAnswer(0, "Email không hợp lệ", null);
        }
        if (!"1".equals(value(p, "chkAgreement"))) {
            return authAnswer(0, "Bạn phải đồng ý với điều khoản sử dụng", null);
        }
        Accounts.Account a = Accounts.register(name, password);
        if (a == null) {
            return authAnswer(0, "Tên đăng nhập đã tồn tại", null);
        }
        return authAnswer(1, "Đăng ký thành công", a);
    }

    private static String facebookLogin(Map<String, String> p) {
        String token = value(p, "token");
        if (token.length() == 0) {
            return "{\"code\":\"401\",\"message\":" + quote("Phiên Facebook không hợp lệ") + "}";
        }
        Integer uid = facebookUids.get(token);
        Accounts.Account a = uid == null ? null : Accounts.byUid(uid.intValue());
        String name = "fb" + Integer.toHexString(token.hashCode());
        for (int n = 1; a == null; n++) {
            a = Accounts.register(n == 1 ? name : name + "_" + n, null);
        }
        facebookUids.put(token, Integer.valueOf(a.uid));
        return "{\"code\":\"200\",\"message\":\"\",\"data\":{\"sid\":" + quote(a.sid)
                + ",\"username\":" + quote(a.name) + ",\"uid\":" + quote(String.valueOf(a.uid)) + "}}";
    }

    private static String deviceLogin(Map<String, String> p) {
        String deviceId = value(p, "device_id");
        if (deviceId.length() == 0) {
            return "{\"code\":\"0\",\"message\":" + quote("Không đọc được mã thiết bị") + "}";
        }
        Accounts.Account a = Accounts.byDevice(deviceId);
        return "{\"code\":\"1\",\"message\":\"\",\"data\":{\"sid\":" + quote(a.sid)
                + ",\"name\":" + quote(a.name) + ",\"uid\":" + quote(String.valueOf(a.uid))
                + ",\"nopass\":" + (a.password == null ? 1 : 0) + "}}";
    }

    /** The code the user texts ("MKT <code>") to get a password for a device account: its uid. */
    private static String generateCode(Map<String, String> p) {
        String deviceId = value(p, "device_id");
        if (deviceId.length() == 0) {
            return "{\"code\":\"0\"}";
        }
        Accounts.Account a = Accounts.byDevice(deviceId);
        return "{\"code\":\"1\",\"data\":{\"sms_code\":" + a.uid + "}}";
    }

    // ---- top-up -------------------------------------------------------------------------------

    private static String smsPartner(Map<String, String> p) {
        if (account(value(p, "uid")) == null) {
            return "{\"code\":0,\"list\":[]}";
        }
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < SMS_PACKAGES.length; i++) {
            list.append(i > 0 ? "," : "").append("{\"money\":").append(SMS_PACKAGES[i])
                    .append(",\"des\":").append(quote(new DecimalFormat("#,###").format(SMS_PACKAGES[i]) + " VNĐ"))
                    .append("}");
        }
        return "{\"code\":1,\"list\":[" + list + "]}";
    }

    private static String smsSyntax(Map<String, String> p) {
        Accounts.Account a = account(value(p, "uid"));
        String money = value(p, "money");
        boolean known = false;
        for (int amount : SMS_PACKAGES) {
            known |= String.valueOf(amount).equals(money);
        }
        if (a == null || !known) {
            return "{\"code\":0,\"sid\":\"\",\"syntax\":\"\"}";
        }
        return "{\"code\":1,\"sid\":" + quote("87" + money.substring(0, money.length() - 3))
                + ",\"syntax\":" + quote("NAP " + a.uid) + "}";
    }

    /** Google Play order verification: a known product, an unused order id and Google Play's signature. */
    private static String googlePlay(Map<String, String> p) {
        Accounts.Account a = account(value(p, "uid"));
        String order = value(p, "order_data");
        String productId = jsonField(order, "productId");
        String orderId = jsonField(order, "orderId");
        String[] item = null;
        for (String[] candidate : CASHIN_ITEMS) {
            if (candidate[0].equals(productId)) {
                item = candidate;
            }
        }
        if (a == null || item == null || orderId == null
                || !com.android.vending.billing.InAppBillingService.verify(order, value(p, "signature"))) {
            return "{\"message\":" + quote("Giao dịch không hợp lệ") + ",\"code\":1}";
        }
        if (!usedOrders.add(orderId)) {
            return "{\"message\":" + quote("Giao dịch đã được xử lý") + ",\"code\":2}";
        }
        long money = Long.parseLong(item[2]) * (100 + Integer.parseInt(item[3])) / 100;
        synchronized (Accounts.class) {
            a.money += money;
        }
        return "{\"message\":" + quote("Bạn đã nạp thành công " + new DecimalFormat("#,###").format(money)
                + " quan") + ",\"code\":0}";
    }

    // ---- treasure and missions ----------------------------------------------------------------

    private static String sessionError() {
        return "{\"status\":\"0\",\"message\":" + quote("Phiên đăng nhập không hợp lệ") + "}";
    }

    private static int turns(Accounts.Account a) {
        Integer left = treasureTurns.get(Integer.valueOf(a.uid));
        return left == null ? TREASURE_TURNS : left.intValue();
    }

    private static String treasureList(Map<String, String> p) {
        Accounts.Account a = session(p);
        if (a == null) {
            return sessionError();
        }
        StringBuilder boxes = new StringBuilder();
        for (int i = 0; i < BOX_IDS.length; i++) {
            boxes.append(i > 0 ? "," : "").append("{\"boxId\":").append(quote(BOX_IDS[i]))
                    .append(",\"amount\":").append(quote(String.valueOf(BOX_PRIZES[i]))).append("}");
        }
        return "{\"status\":\"1\",\"message\":\"\",\"data\":{\"treasures\":[" + boxes + "],\"dialNum\":"
                + turns(a) + "}}";
    }

    private static String treasureOpen(Map<String, String> p) {
        Accounts.Account a = session(p);
        if (a == null) {
            return sessionError();
        }
        int left = turns(a);
        if (left <= 0) {
            return "{\"status\":\"0\",\"message\":" + quote("Bạn đã hết lượt mở") + "}";
        }
        int box = random.nextInt(BOX_IDS.length);
        treasureTurns.put(Integer.valueOf(a.uid), Integer.valueOf(left - 1));
        synchronized (Accounts.class) {
            a.money += BOX_PRIZES[box];
        }
        return "{\"status\":\"1\",\"message\":" + quote("Chúc mừng bạn nhận được "
                + new DecimalFormat("#,###").format(BOX_PRIZES[box]) + " quan")
                + ",\"data\":{\"numDial\":" + (left - 1) + ",\"amount\":" + quote(String.valueOf(BOX_PRIZES[box]))
                + ",\"boxId\":" + quote(BOX_IDS[box]) + "}}";
    }

    /** Missions of an account: bid, name, reward, description, goal, progress, unit. */
    private static List<String[]> missions(Accounts.Account a) {
        List<String[]> list = new ArrayList<String[]>();
        list.add(new String[] {"1", "Đăng nhập", "1000", "Đăng nhập vào trò chơi", "1", "1", "lần"});
        list.add(new String[] {"2", "Nạp Tcoin", "5000", "Nạp 10 Tcoin", "10", String.valueOf(a.tcoin), "tcoin"});
        if (a.password == null) {
            list.add(new String[] {"3", "Đặt mật khẩu",
                "0", "Tài khoản của bạn chưa có mật khẩu, hãy lấy mật khẩu để bảo vệ tài khoản", "1", "1",
                "logintype"});
        }
        return list;
    }

    private static int missionStatus(Accounts.Account a, String[] m) {
        Set<String> claimed = claimedMissions.get(Integer.valueOf(a.uid));
        if (claimed != null && claimed.contains(m[0])) {
            return 2;
        }
        return Integer.parseInt(m[5]) >= Integer.parseInt(m[4]) ? 1 : 0;
    }

    private static String missionList(Map<String, String> p) {
        Accounts.Account a = session(p);
        if (a == null) {
            return sessionError();
        }
        StringBuilder data = new StringBuilder();
        List<String[]> list = missions(a);
        for (int i = 0; i < list.size(); i++) {
            String[] m = list.get(i);
            data.append(i > 0 ? "," : "").append("{\"bid\":").append(quote(m[0]))
                    .append(",\"name\":").append(quote(m[1]))
                    .append(",\"value\":").append(quote(m[2]))
                    .append(",\"desc\":").append(quote(m[3]))
                    .append(",\"cost\":").append(quote(m[4]))
                    .append(",\"status\":").append(missionStatus(a, m))
                    .append(",\"accum\":").append(Integer.parseInt(m[5]))
                    .append(",\"unit\":").append(quote(m[6])).append("}");
        }
        return "{\"status\":\"1\",\"message\":\"\",\"data\":[" + data + "]}";
    }

    private static String missionClaim(Map<String, String> p) {
        Accounts.Account a = session(p);
        if (a == null) {
            return sessionError();
        }
        for (String[] m : missions(a)) {
            if (m[0].equals(value(p, "bid"))) {
                int status = missionStatus(a, m);
                if (status == 2) {
                    return "{\"status\":\"2\",\"message\":" + quote("Bạn đã nhận thưởng nhiệm vụ này") + "}";
                }
                if (status == 0) {
                    return "{\"status\":\"0\",\"message\":" + quote("Bạn chưa hoàn thành nhiệm vụ này") + "}";
                }
                Set<String> claimed = claimedMissions.get(Integer.valueOf(a.uid));
                if (claimed == null) {
                    claimed = new HashSet<String>();
                    claimedMissions.put(Integer.valueOf(a.uid), claimed);
                }
                claimed.add(m[0]);
                synchronized (Accounts.class) {
                    a.money += Long.parseLong(m[2]);
                }
                return "{\"status\":\"1\",\"message\":" + quote("Bạn nhận được " + m[2] + " quan")
                        + ",\"data\":{\"amount\":" + quote(m[2]) + "}}";
            }
        }
        return "{\"status\":\"0\",\"message\":" + quote("Không có nhiệm vụ này") + "}";
    }

    // ---- account settings ---------------------------------------------------------------------

    private static String changePassword(Map<String, String> p) {
        Accounts.Account a = account(value(p, "uid"));
        String newPass = value(p, "newPass");
        String err;
        int status = 0;
        if (a == null) {
            err = "Tài khoản không tồn tại";
        } else if (a.password != null && !a.password.equals(value(p, "oldPass"))) {
            err = "Mật khẩu cũ không đúng";
        } else if (newPass.length() < 6) {
            err = "Mật khẩu mới phải dài hơn 6 kí tự";
        } else if (!newPass.equals(value(p, "confirmPass"))) {
            err = "Xác nhận mật khẩu chưa chính xác";
        } else {
            synchronized (Accounts.class) {
                a.password = newPass;
            }
            status = 1;
            err = "Đổi mật khẩu thành công";
        }
        return "{\"status\":" + quote(String.valueOf(status)) + ",\"err\":" + quote(err) + "}";
    }

    private static String changeAvatar(Map<String, String> p, byte[] picture) {
        Accounts.Account a = account(value(p, "uid"));
        if (a == null || picture == null || picture.length == 0) {
            return "{\"err\":" + quote("Cập nhật ảnh đại diện không thành công") + ",\"status\":\"0\"}";
        }
        avatars.put(Integer.valueOf(a.uid), picture);
        return "{\"err\":" + quote("Cập nhật ảnh đại diện thành công") + ",\"status\":\"1\"}";
    }

    // ---- push ---------------------------------------------------------------------------------

    /** 200 for a registration whose key is md5(id + app id + secret), else 401. */
    private static int notification(Map<String, String> p) throws Exception {
        String id = value(p, "id");
        if (id.length() == 0 || !PUSH_APP_ID.equals(value(p, "aid"))
                || !md5(id + PUSH_APP_ID + PUSH_SECRET).equals(value(p, "key"))) {
            return 401;
        }
        if (!pushIds.contains(id)) {
            pushIds.add(id);
        }
        return 200;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Accounts.Account account(String uid) {
        try {
            return Accounts.byUid(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The account whose uid and sid both match the request's. */
    private static Accounts.Account session(Map<String, String> p) {
        Accounts.Account a = account(value(p, "uid"));
        return a != null && a.sid.equals(value(p, "sid")) ? a : null;
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String jsonField(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    static String md5(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : h) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.length() == 0) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts go into the map; the first file part's bytes are returned. */
    private static byte[] parseMultipart(String contentType, byte[] body, Map<String, String> into)
            throws IOException {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String raw = new String(body, "ISO-8859-1");
        byte[] file = null;
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                if (file == null) {
                    file = content.getBytes("ISO-8859-1");
                }
            } else {
                into.put(name.group(1), new String(content.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
        return file;
    }
}
