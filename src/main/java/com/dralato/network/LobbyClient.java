/*
 * Bridges the SmartFox connection to the app's screens. attach reads stored settings, registers
 * this object with SmartFoxManager as an event handler and picks up the Context's listener
 * interfaces; connect, joinRoom or loginAndJoin then starts the connection. The asynchronous chain
 * is connection event, then onConnected logging in with either the session or the stored
 * credentials, then the login event, then onLogin requesting the lobby kept in choice. Extension
 * responses carry a byte payload under key "d", which is decoded with ByteArray into model objects
 * for ClientListener or UiListener. Outgoing requests are built the same way and sent as numbered
 * extension commands through the shared SmartFoxManager.
 */
package com.dralato.network;

import android.content.Context;
import android.util.Log;

import com.dralato.model.Attachment;
import com.dralato.model.Table;
import com.dralato.model.Detail;
import com.dralato.model.GiftItem;
import com.dralato.model.Group;
import com.dralato.model.Packet;
import com.dralato.util.AppUtils;
import com.dralato.util.GameMessages;
import com.dralato.util.MyApp;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.util.ByteArray;

public class LobbyClient implements EventHandler {

    /**
     * Filled by attach from the application settings; its meta supplies the room id, secret and
     * user name that loginWithSession sends.
     */
    private Packet session;
    private String username;
    private String password;
    private String zone;
    private ClientListener listener;
    private UiListener uiListener;
    /**
     * True only when attach found settings with a non-null meta; onConnected uses it to choose
     * between session login and credential login.
     */
    private boolean hasSession = false;
    /**
     * Lobby number that sendTableChoice turns into a room name such as "cho1"; connect overwrites
     * it and onLogin resends it after each login.
     */
    private int choice = 1;
    /**
     * Compared with 5 and 6 by handleRoomJoinError; nothing in this class assigns it.
     */
    public int state;

    /**
     * Room names containing "cho" are the lobbies requested by sendTableChoice. Joining any other
     * room turns on SmartFoxManager queueing, so later events wait in its queue until flushQueue,
     * and records the room name. Joining a lobby turns queueing off. With no uiListener the
     * queueing flag is left unchanged.
     */
    private void onRoomJoined(String roomName) {
        if (uiListener != null) {
            if (!roomName.contains("cho")) {
                SmartFoxManager.getInstance().queueing = true;
                SmartFoxManager.getInstance().currentRoom = roomName;
            } else {
                SmartFoxManager.getInstance().queueing = false;
            }
            uiListener.onRoomJoinedNotify(roomName);
        }

    }

    /**
     * Routes by the "cmd" argument, compared without regard to case; unknown codes are ignored.
     * The whole switch is skipped while listener is null, even for handlers that only report to
     * uiListener.
     */
    private void handleExtensionResponse(BaseEvent event) throws SFSException {
        String cmd = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");

        if (listener != null) {
            if (cmd.equalsIgnoreCase("30")) {
                handleSeatList(params);
            } else if (cmd.equalsIgnoreCase("95")) {
                handleItemUpdate(params);
            } else if (cmd.equalsIgnoreCase("40")) {
                handleUserInfo(params);
            } else if (cmd.equalsIgnoreCase("13")) {
                handleNotice(params);
            } else if (cmd.equalsIgnoreCase("65")) {
                handleNameChange(params);
            } else if (cmd.equalsIgnoreCase("47")) {
                handleGroupList(params);
            } else if (cmd.equalsIgnoreCase("86")) {
                // Command 86 is not decoded; its params go straight back to the server as command
                // 85.
                sendRaw(params);
            } else if (cmd.equalsIgnoreCase("45")) {
                handleItemLists(params);
            } else if (cmd.equalsIgnoreCase("41")) {
                handlePlayerList(params);
            } else if (cmd.equalsIgnoreCase("93")) {
                handleItemDetail(params);
            } else if (cmd.equalsIgnoreCase("61")) {
                handleText(params);
            } else if (cmd.equalsIgnoreCase("a01")) {
                handleCounters(params);
            } else if (cmd.equalsIgnoreCase("r_show_msg")) {
                handleShowMessage(params);
            } else if (cmd.equalsIgnoreCase("r_show_friend")) {
                if (uiListener != null)
                    uiListener.onShowFriends();
            } else if (cmd.equalsIgnoreCase("r_send_gift")) {
                handleSendGift(params);
            } else if (cmd.equalsIgnoreCase("r_cancel_friend")) {
                handleCancelFriend(params);
            } else if (cmd.equalsIgnoreCase("r_confirm_gift")) {
                handleConfirmGift(params);
            }

        }
    }

    /**
     * Xử lý text
     */
    private void handleText(ISFSObject params) throws SFSException {
        // The payload is one UTF string; when "d" is absent the UI receives null.
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray bais = new ByteArray(d);
            String text = null;
            if (d != null) {
                text = bais.readUTF();
            }
            uiListener.onTextReceived(text);
        }
    }

    /**
     * Builds ten seat slots. Each record starts with a short byte length and nests gift records
     * framed the same way. Slots with no record keep an empty Table.
     */
    private void handleSeatList(ISFSObject params) throws SFSException {
        // Ten empty slots are created first, so the UI always receives ten entries.
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray bais = new ByteArray(d);
            List<Table> lst = new ArrayList<>();
            List<Table> configs = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                lst.add(new Table());
            }

            // Each record is read into its own ByteArray of exactly len bytes, so the inner gift
            // loop stops at the record boundary instead of running into the next seat.
            while (bais.getLength() > bais.getPosition()) {
                short len = bais.readShort();
                ByteArray ba = new ByteArray(bais.readBytes(len));

                int uid = ba.readInt();
                boolean isFriend = ba.readBool();
                boolean isReceiveGift = ba.readBool();
                byte status = ba.readByte();
                byte pointGift = ba.readByte();
                byte seatPosition = ba.readByte();

                List<Detail> gifts = new ArrayList<>();
                // Gifts fill the rest of the record; a record with no bytes after the six fixed
                // fields yields an empty gift list.
                while (ba.getLength() > ba.getPosition()) {
                    len = ba.readShort();
                    ByteArray b = new ByteArray(ba.readBytes(len));

                    int itemId = b.readInt();
                    double buy = b.readDouble();
                    String name = b.readUTF();

                    gifts.add(new Detail(name, AppUtils.avatarUrl(itemId), buy));
                }
                // status flags: bit 0, bit 1 and bit 3 are used
                boolean isAccount = false, isOwner = false, isGroup = false;
                // Worked example: status 11 (binary 1011) gives account from bit 0, shifts to 5
                // and gives owner, shifts to 2 whose low bit is 0, then shifts to 1 and gives
                // group.
                if (status % 2 == 1)
                    isAccount = true;
                status = (byte) (status >> 1);
                if (status % 2 == 1)
                    isOwner = true;
                status = (byte) (status >> 1);
                if (status % 2 == 1) {
                    // bit 2 is ignored
                }
                status = (byte) (status >> 1);
                if (status % 2 == 1)
                    isGroup = true;

                configs.add(new Table(seatPosition, uid, isFriend,
                        isReceiveGift, isAccount, isOwner, isGroup, pointGift, gifts));
            }
            int size = configs.size();
            for (int i = 0; i < size; i++) {
                Table config = configs.get(i);
                // Seat positions are 1-based: a record with seatPosition 3 replaces slot index 2,
                // and a position above 10 is dropped.
                int position = config.getId() - 1;
                if (position < lst.size()) {
                    lst.set(position, config);
                }
            }
            uiListener.onSeatsReceived(lst);
        }
    }

    /**
     * Xử lý ItemUpdate
     */
    private void handleItemUpdate(ISFSObject params) throws SFSException {
        // No uiListener check here; listener is non-null because handleExtensionResponse checks it
        // before calling.
        byte[] d = params.getByteArray("d");
        ByteArray bais = new ByteArray(d);

        short level = bais.readShort();
        double money = bais.readDouble();

        // exp, wins and games are not used, but they must still be read to reach vote and uid in
        // the payload.
        int exp = bais.readInt();
        int wins = bais.readInt();
        int games = bais.readInt();
        double vote = bais.readDouble();
        int uid = bais.readInt();

        Detail item = new Detail("", level, "", money, vote, uid);
        listener.onItemUpdated(item);
    }

    /**
     * Xử lý UserInfo
     */
    private void handleUserInfo(ISFSObject params) throws SFSException {
        // Fields are read in a fixed order (UTF, int, double, byte, then three UTF strings) that
        // must match the server's layout.
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray bais = new ByteArray(d);

            String name = bais.readUTF();
            int win = bais.readInt();
            double lose = bais.readDouble();
            byte win3 = bais.readByte();
            String avatar = bais.readUTF();
            String level = bais.readUTF();
            String isClan = bais.readUTF();

            uiListener.onUserInfo(name, win, lose, win3, avatar, level,
                    isClan);
        }
    }

    /**
     * Xử lý CountersUpdate
     */
    private void handleCounters(ISFSObject params) throws SFSException {
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray bais = new ByteArray(d);

            // Three ints in this order: friend requests, unread mail, unseen gifts.
            int friendRequests = bais.readInt();
            int unreadMail = bais.readInt();
            int unseenGifts = bais.readInt();
            uiListener.onCountersUpdated(friendRequests, unreadMail, unseenGifts);
        }
    }

    /**
     * Xử lý showMessage
     */
    private void handleShowMessage(ISFSObject params) {
        // Unlike most responses, this one carries plain SFSObject keys "uid" and "name" rather
        // than a byte payload.
        if (uiListener != null) {
            int uid = params.getInt("uid");
            String msg = params.getUtfString("name");
            uiListener.onMessageReceived(uid, msg);
        }
    }

    /**
     * Xử lý sendGift
     */
    private void handleSendGift(ISFSObject params) {
        // Also uses plain keys; the gift name is stored under "name".
        if (uiListener != null) {
            int uid = params.getInt("uid");
            String gift = params.getUtfString("name");
            uiListener.onGiftSent(uid, gift);
        }
    }

    /**
     * Xử lý RoomJoinError
     */
    private void handleRoomJoinError() {
        // After a failed join, a leave-room request (command 29) is sent unless state is 5 or 6.
        if (state != 6 && state != 5) {
            sendLeaveRoom();
        }
    }

    private void handleCancelFriend(ISFSObject params) {
        if (uiListener != null) {
            // Only the "uid" key is read.
            int uid = params.getInt("uid");
            uiListener.onFriendCancelled(uid);
        }
    }

    private void handleConfirmGift(ISFSObject params) {
        if (uiListener != null) {
            // Keys "uid", "money" and "name" are read; the listener receives the gift name before
            // the amount.
            int uid = params.getInt("uid");
            int money = params.getInt("money");
            String gift = params.getUtfString("name");

            uiListener.onGiftConfirmed(uid, gift, money);
        }
    }

    /**
     * Gửi table
     */
    public void sendTableChoice(int choice) {
        // Stored first so that onLogin can request the same lobby again after a later login.
        this.choice = choice;
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // The lobby is joined by room name, for example choice 3 becomes "cho3". Command "2"
            // is the same one sendJoinRoom uses, and SmartFoxManager keeps the last such request
            // for sendExtensionRequest.
            bais.writeUTF("cho" + choice);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gửi item Action
     */
    public void sendItemAction(int uid, int pos, String titles, String messages) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // uid and pos are cut to one byte each, so only the low 8 bits reach the server: uid
            // 300 is sent as 44.
            bais.writeByte((byte) uid);
            bais.writeByte((byte) pos);
            bais.writeUTF(titles);
            bais.writeUTF(messages);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("80", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTransfer(int type, String name, int cost) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray msg = new ByteArray();
            // Payload order is name, type, cost, then an empty UTF string, all under command
            // "t01".
            msg.writeUTF(name);
            msg.writeInt(type);
            msg.writeInt(cost);
            msg.writeUTF("");
            params.putByteArray("d", msg.getBytes());
            SmartFoxManager.getInstance().sendExtension("t01", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attach login session vào game
     */
    public void attach(final Context c) {
        // Without stored settings the client never registers and receives nothing.
        session = ((MyApp) c.getApplicationContext()).getSettings();
        // Without settings nothing is registered, so this client gets no events at all.
        if (session != null) {
            if (session.meta != null) {
                hasSession = true;
            }

            // addHandler skips a handler already in the list, so calling attach twice does not
            // deliver each event twice.
            SmartFoxManager.getInstance().addHandler(this);

            // A Context implementing neither interface still registers, but
            // handleExtensionResponse then ignores every response and UI callbacks are skipped.
            if (c instanceof ClientListener) {
                listener = (ClientListener) c;
            }
            if (c instanceof UiListener) {
                uiListener = (UiListener) c;
            }
        }
    }

    public void joinRoom(Attachment config, String zone, int chon) {
        // Same as connect; login later uses whatever username and password are already stored.
        connect(config, zone, chon);
    }

    /**
     * Attach không có login session vào game
     */
    public void loginAndJoin(Attachment config, String username,
                             String password, String zone, int chon) {
        // Credentials are kept in fields because the actual login happens later, in onConnected,
        // when there is no session.
        this.username = username;
        this.password = password;
        connect(config, zone, chon);
    }

    /**
     * Xử lý notice
     */
    public void handleNotice(ISFSObject params) throws SFSException {
        byte[] d = params.getByteArray("d");
        ByteArray bais = new ByteArray(d);
        String msg = bais.readUTF();
        // Only the flag and the message reach the listener; the seat int is read from the payload
        // after them.
        byte flag = bais.readByte();
        int seat = bais.readInt();
        listener.onUserMessage(flag, msg);
    }

    /**
     * Gửi text
     */
    public void sendText(String text) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // A single UTF string sent as command 92.
            bais.writeUTF(text);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("92", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vào phòng
     */
    public void sendJoinRoom(String roomName, boolean passw, String password) {
        try {
            Log.e("roomName", "name: " + roomName);
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();

            // Payload order is room name, password flag, then password, sent as command "2" like
            // sendTableChoice.
            bais.writeUTF(roomName);
            bais.writeBool(passw);
            bais.writeUTF(password);

            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Xử lý sự kiện khi mất kết nối
     */
    public void onDisconnected(BaseEvent event) {
        // Called when a connection attempt reports failure; it only shows the fixed
        // lost-connection text and does not retry.
        String msg = GameMessages.CONNECTION_LOST_MESSAGE;
        if (listener != null)
            listener.showMessage(msg);
    }

    public boolean isConnected() {
        return SmartFoxManager.getInstance().isConnected();
    }

    public void startLagMonitor() {
        SmartFoxManager.getInstance().startLagMonitor();
    }

    public void connect(Attachment config, String zone, int chon) {
        this.zone = zone;
        // A new connection is made asynchronously and login follows in onConnected; onLogin then
        // joins the lobby room kept in choice.
        choice = chon;
        // When already connected, no new login happens and the lobby is requested straight away.
        if (!SmartFoxManager.getInstance().isConnected()) {
            SmartFoxManager.getInstance().init(config);
        } else {
            sendTableChoice(choice);
        }
    }

    /**
     * Xử lý đổi tên
     */
    public void handleNameChange(ISFSObject params) throws SFSException {
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            // The payload is one UTF string holding the new name.
            String name = new ByteArray(d).readUTF();
            uiListener.onNameChanged(name);
        }
    }

    public void sendSlot(int uid) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // One int, sent as command 43.
            bais.writeInt(uid);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("43", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerEvent(BaseEvent event) throws SFSException {
        if (event.getType().equalsIgnoreCase("connection")) {
            // Only a success argument equal to Boolean true counts as connected; any other value
            // goes to onDisconnected.
            if (event.getArguments().get("success").equals(true)) {
                onConnected(event);
            } else {
                onDisconnected(event);
            }
        } else if (event.getType().equalsIgnoreCase("connectionLost")) {
            // The reason decides the text shown: "idle" and "kick" have their own messages, and
            // anything else uses the generic lost-connection one. SmartFoxManager.disconnect then
            // drops the client and turns queueing off.
            String reason = (String) event.getArguments().get("reason");
            String message = GameMessages.CONNECTION_LOST_MESSAGE;

            if (reason.equals("idle")) {
                message = GameMessages.IDLE_KICK_MESSAGE;
            } else if (reason.equals("kick")) {
                message = GameMessages.ACCOUNT_IN_USE_MESSAGE;
            }

            if (listener != null)
                listener.showMessage(message);
            SmartFoxManager.getInstance().disconnect();
        } else if (event.getType().equalsIgnoreCase("login")) {
            onLogin();
        } else if (event.getType().equalsIgnoreCase("loginError")) {
            onLoginError(event);
        } else if (event.getType().equalsIgnoreCase("roomJoinError")) {
            handleRoomJoinError();
        } else if (event.getType().equalsIgnoreCase("roomJoin")) {
            Room room = (Room) event.getArguments().get("room");
            String name = room.getName();
            onRoomJoined(name);
        } else if (event.getType().equals("extensionResponse")) {
            this.handleExtensionResponse(event);
        }
    }

    public void onConnected(BaseEvent event) {
        // The login path is fixed by hasSession, which was set in attach and is not updated here.
        if (hasSession) {
            // login với session
            loginWithSession();
        } else {
            // login ko có session
            loginWithStoredCredentials();
        }
    }

    public void requestPlayerList() {
        // Sends command 44 with empty params.
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("44", params);
    }

    public void sendRaw(ISFSObject params) {
        // Forwards the params unchanged as command 85; command 86 responses arrive here.
        SmartFoxManager.getInstance().sendExtension("85", params);
    }

    public void sendAction(int action) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // One int, sent as command a06.
            bais.writeInt(action);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("a06", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestRoomList() {
        // Sends command 88 with empty params.
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("88", params);
    }

    public void onLoginError(BaseEvent event) {
        // The server's "errorMessage" argument is passed on as text; nothing is shown when
        // listener is null.
        String error = event.getArguments().get("errorMessage").toString();
        if (listener != null)
            listener.onError(error);
    }

    /**
     * Xử lý group
     */
    public void handleGroupList(ISFSObject params) throws SFSException {
        // Each group record has a short length prefix, a UTF name, then items that each have a
        // one-byte length prefix.
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray bais = new ByteArray(d);
            List<Group> groups = new ArrayList<>();

            while (bais.getPosition() < bais.getLength()) {
                short len = bais.readShort();
                ByteArray ba = new ByteArray(bais.readBytes(len));
                Group group = new Group();
                List<Detail> items = new ArrayList<>();
                String name = ba.readUTF();

                while (ba.getPosition() < ba.getLength()) {
                    byte dataLength = ba.readByte();
                    ByteArray b = new ByteArray(ba.readBytes(dataLength));

                    int uid = b.readInt();
                    String title = b.readUTF();
                    double buy = b.readDouble();
                    // The double packs two numbers: for buy 12345, number is 345 (absolute value
                    // mod 1000) and the amount is 12 (buy / 1000, truncated). For buy -12345 they
                    // are 345 and -12.
                    int number = (int) (Math.abs(buy) % 1000);

                    items.add(new Detail(title, number, "", (int) (buy / 1000), 0.0, uid));
                }
                group.setName(name);
                group.setItems(items);

                groups.add(group);
            }
            uiListener.onGroupsReceived(groups);
        }
    }

    /**
     * Gửi request leaderboard
     */
    public void requestLeaderboard() {
        ISFSObject params = new SFSObject();
        // Sends command 46 with empty params.
        SmartFoxManager.getInstance().sendExtension("46", params);
    }

    /**
     * Xử lý itemLists
     */
    public void handleItemLists(ISFSObject params) throws SFSException {
        // The payload holds two blocks, each with a short length prefix. Within a block each item
        // has a one-byte length and holds name, money, exp and uid.
        byte[] d = params.getByteArray("d");
        ByteArray bais = new ByteArray(d);

        List<Detail> items = new ArrayList<>();
        List<Detail> items2 = new ArrayList<>();

        short len = bais.readShort();
        ByteArray b = new ByteArray(bais.readBytes(len));
        while (b.getLength() > b.getPosition()) {
            byte itemLen = b.readByte();
            ByteArray ba = new ByteArray(b.readBytes(itemLen));

            String name = ba.readUTF();
            double money = ba.readDouble();
            int exp = ba.readInt();
            int uid = ba.readInt();

            // Items in the first block are built with false, items in the second with true; the
            // avatar URL comes from uid.
            items.add(new Detail(exp, name, AppUtils.avatarUrl(uid), money, false));
        }

        len = bais.readShort();
        b = new ByteArray(bais.readBytes(len));
        while (b.getLength() > b.getPosition()) {
            byte itemLen = b.readByte();
            ByteArray ba = new ByteArray(b.readBytes(itemLen));

            String name = ba.readUTF();
            double money = ba.readDouble();
            int exp = ba.readInt();
            int uid = ba.readInt();

            items2.add(new Detail(exp, name, AppUtils.avatarUrl(uid), money, true));
        }

        // The second block's list is passed as the first argument and the first block's as the
        // second.
        listener.onItemListsReceived(items2, items);
    }

    public void sendNotReady() {
        try {
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // One false boolean, sent as command 64.
            bais.writeBool(false);
            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().sendExtension("64", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Xử lý player list
     */
    public void handlePlayerList(ISFSObject params) throws SFSException {
        // Each entry is two bytes: the first is skipped and the second is the playing value.
        // Entries are numbered from 1 in arrival order, so six bytes give three players numbered
        // 1, 2 and 3.
        if (uiListener != null) {
            byte[] d = params.getByteArray("d");
            ByteArray b = new ByteArray(d);

            List<GiftItem> players = new ArrayList<>();
            int ordinalIndex = 1;
            while (b.getPosition() < b.getLength()) {
                b.readByte();

                byte playing = b.readByte();

                players.add(new GiftItem(ordinalIndex, playing));
                ordinalIndex++;
            }
            uiListener.onPlayersReceived(players);
        }
    }

    /**
     * Xử lý đăng xuất
     */
    public void logout() {
        SmartFoxManager.getInstance().logout();
    }

    /**
     * Xử lý itemDetail
     */
    public void handleItemDetail(ISFSObject params) throws SFSException {
        // The payload starts with the same seven fields as handleItemUpdate, then name, price,
        // vip, ip, content and the gold flag.
        byte[] d = params.getByteArray("d");
        ByteArray bais = new ByteArray(d);
        short level = bais.readShort();
        double money = bais.readDouble();
        int exp = bais.readInt();
        int wins = bais.readInt();
        int games = bais.readInt();
        double vote = bais.readDouble();
        int uid = bais.readInt();
        String name = bais.readUTF();
        int itemPrice = bais.readInt();
        short vip = bais.readShort();
        String ip = bais.readUTF();
        String content = bais.readUTF();
        byte isGold = bais.readByte();

        // The image URL is built from uid, which is also passed as its own field.
        Detail item = new Detail(level, name, AppUtils.avatarUrl(uid), money, vote, uid, exp, wins, games, itemPrice, ip,
                content, isGold, vip);
        listener.onItemDetail(item);
    }

    /**
     * Xử lý leave room
     */
    public void sendLeaveRoom() {
        // Command 29 with empty params; handleRoomJoinError also uses it.
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("29", params);
    }

    public void sendReady() {
        ISFSObject params = new SFSObject();
        // Command 102 with empty params.
        SmartFoxManager.getInstance().sendExtension("102", params);
    }

    public void loginWithStoredCredentials() {
        // username and password come from loginAndJoin and zone from connect; empty params are
        // sent.
        SmartFoxManager.getInstance().login(username, password, zone,
                new SFSObject());
    }

    public void loginWithSession() {
        try {
            // The room id is stored as text; if it does not parse, the exception is printed and no
            // login request is sent.
            int roomId = Integer.parseInt(session.meta.roomId);
            ISFSObject params = new SFSObject();
            ByteArray bais = new ByteArray();
            // Payload order is room id, int 0, byte 1, the secret, then false; the login goes out
            // under the session user name with an empty password.
            bais.writeInt(roomId);
            bais.writeInt(0);
            bais.writeByte((byte) 1);

            bais.writeUTF(session.meta.secret);
            bais.writeBool(false);

            params.putByteArray("d", bais.getBytes());
            SmartFoxManager.getInstance().login(session.meta.username, "",
                    zone, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLogin() {
        // Without a uiListener the lobby request is not sent either, so the client stays logged in
        // but outside any room.
        if (uiListener != null) {
            uiListener.onLogin();
            sendTableChoice(choice);
        }
    }

    /**
     * Xử lý info room
     */
    public void requestRoomInfo() {
        ISFSObject params = new SFSObject();
        // Command 62 with empty params.
        SmartFoxManager.getInstance().sendExtension("62", params);
    }

    public void disconnect() {
        // Clearing handlers first stops further events from reaching this or any other registered
        // handler. SmartFoxManager.disconnect also turns queueing off.
        SmartFoxManager.getInstance().clearHandlers();
        SmartFoxManager.getInstance().disconnect();
    }
}
