/*
 * Stand-in: the accounts that the game's web API and its game server share. Both stand-ins
 * (WebApiServer and the SmartFox stand-in game server) read and write these in memory.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Accounts {
    public static final class Account {
        public final int uid;
        public final String name;
        public String password;
        public String deviceId;
        public long money = 100000;
        public int level = 1;
        public int exp;
        public int tcoin;
        public String sid;
        /** Game server: won and played hands, VIP level (bits as the table reads them). */
        public int wins;
        public int games;
        public int vip;

        Account(int uid, String name, String password) {
            this.uid = uid;
            this.name = name;
            this.password = password;
            this.sid = "sid" + uid;
        }
    }

    private static final Map<String, Account> BY_NAME = new LinkedHashMap<String, Account>();
    private static int nextUid = 1001;

    private Accounts() {
    }

    public static synchronized Account register(String name, String password) {
        if (BY_NAME.containsKey(name)) {
            return null;
        }
        Account a = new Account(nextUid++, name, password);
        BY_NAME.put(name, a);
        return a;
    }

    public static synchronized Account byName(String name) {
        return BY_NAME.get(name);
    }

    public static synchronized Account byUid(int uid) {
        for (Account a : BY_NAME.values()) {
            if (a.uid == uid) {
                return a;
            }
        }
        return null;
    }

    public static synchronized Account bySid(String sid) {
        for (Account a : BY_NAME.values()) {
            if (a.sid.equals(sid)) {
                return a;
            }
        }
        return null;
    }

    public static synchronized Account byDevice(String deviceId) {
        for (Account a : BY_NAME.values()) {
            if (deviceId != null && deviceId.equals(a.deviceId)) {
                return a;
            }
        }
        Account a = register("device" + nextUid, null);
        a.deviceId = deviceId;
        return a;
    }

    public static synchronized java.util.List<Account> all() {
        return new java.util.ArrayList<Account>(BY_NAME.values());
    }

    public static synchronized void clear() {
        BY_NAME.clear();
        nextUid = 1001;
    }
}
