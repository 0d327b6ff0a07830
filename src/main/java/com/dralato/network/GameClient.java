/*
 * Connects a SmartFox client session to a GameListener for a card table. onServerEvent receives
 * client events and handles connection, login, lost connection, chat, ping and room entry itself,
 * and hands extension responses to handleExtensionResponse, which picks a parser by command
 * string. Each parser reads the binary payload stored under key "d" in the fixed order the server
 * writes it, often as short-length-prefixed records, and passes typed values to a listener
 * callback. The send methods build the same kind of payload and issue numbered extension commands
 * through SmartFoxManager. init must run first, because it registers this object as a handler and
 * stores the listener the parsers report to; startReconnect, markLoggedIn and resetState share the
 * reconnect state, which includes a delayed retry on the main thread.
 */
package com.dralato.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralato.deck.CardDealer;
import com.dralato.csprite.Card;
import com.dralato.model.CardGroup;
import com.dralato.model.Detail;
import com.dralato.model.Group;
import com.dralato.model.Match;
import com.dralato.model.PlayerState;
import com.dralato.util.ApiClient;
import com.dralato.util.AppUtils;
import com.dralato.util.GameMessages;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.util.ByteArray;

/**
 * Holds one listener and one set of reconnect fields. The public send methods can be called from
 * UI code, while the private handlers run only from onServerEvent.
 */
public class GameClient implements EventHandler {
    /**
     * Filled lazily by getInstance.
     */
    private static GameClient instance;
    private GameListener listener;

    /**
     * Zeroed by resetState and written to the log by startReconnect. It is package-visible, so
     * code outside this class can change it.
     */
    int reconnectCount;
    /**
     * Set only by markLoggedIn and cleared by resetState.
     */
    boolean loggedIn;
    /**
     * Set by startReconnect and cleared by both markLoggedIn and resetState.
     */
    private boolean reconnecting;

    private int connectionMode;

    /**
     * Bound to the main looper, so reconnectTask runs on the UI thread whichever thread calls
     * startReconnect.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    final int maxReconnects = 30;
    /**
     * Delay in milliseconds between a reconnect request and the run of reconnectTask.
     */
    private final int reconnectDelay = 6000;
    /**
     * Created once and reused, so startReconnect can cancel a pending post of this same object
     * before it posts again.
     */
    private Runnable reconnectTask = new RetryTask(this);

    public GameClient() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static GameClient getInstance() {
        if (instance == null) {
            instance = new GameClient();
        }
        return instance;
    }


    /**
     * Takes the room and user from the event arguments and reports the join or leave text as a
     * player message with sender id -1 rather than a user id.
     */
    private void notifyRoomEvent(BaseEvent event, String action) {
        Room room = (Room) event.getArguments().get("room");
        User user = (User) event.getArguments().get("user");

        // lobby rooms ("cho...") do not announce players entering or leaving
        if (!room.getName().contains("cho")) {
            listener.onPlayerMessage(-1, user.getName(), action);
        }
    }

    /**
     * The payload order is UTF message, code byte, int player id. The listener receives the values
     * reordered as id, code, message.
     */
    private void handleSystemMessage(ByteArray data) throws SFSException {
        String message = data.readUTF();
        byte code = data.readByte();
        int playerId = data.readInt();

        listener.onPlayerStatus(playerId, code, message);
    }

    /**
     * Used for command "25", which carries the tour clock's seconds as a short after the owner id, and for
     * command "22", which does not and reports tourSeconds as -1.
     */
    private void handlePlayerList(ByteArray data, boolean isInInfo) throws SFSException {
        int ownerId = data.readInt();
        short tourSeconds = isInInfo ? data.readShort() : -1;
        List<Match> matches = new ArrayList<>();
        // Records repeat until the buffer is used up. Each starts with a short byte length, and
        // the record is parsed from its own sub-buffer, so fields left unread inside it do not
        // shift where the next record begins.
        while (data.getPosition() < data.getLength()) {
            short dataLen = data.readShort();
            ByteArray quickBuf = new ByteArray(data.readBytes(dataLen));
            String quickName = quickBuf.readUTF();
            byte seatIndex = quickBuf.readByte();
            int playerId = quickBuf.readInt();
            int quickAvatar = quickBuf.readInt();
            double quickIncome = quickBuf.readDouble();
            short quickPlaytime = quickBuf.readShort();
            // Consumes a UTF string that the listener is not given.
            quickBuf.readUTF();
            // The timestamp arrives as a double and is truncated to long.
            long quickTimestamp = (long) quickBuf.readDouble();
            Match match = new Match(seatIndex, playerId, quickName, quickPlaytime, quickIncome, AppUtils.avatarUrl(quickAvatar));
            match.setTimestamp(quickTimestamp);
            matches.add(match);
        }
        listener.onMeldsShown(ownerId, tourSeconds, matches);
    }

    /**
     * Card columns are read only when bytes remain after the start. An empty payload reports a
     * null hand, not an empty list.
     */
    private void handleCardList(ByteArray dataInput) throws SFSException {
        List<Card> hand = null;
        if (dataInput.getPosition() < dataInput.getLength()) {
            hand = readCards(dataInput);
        }
        listener.onHandUpdated(hand);
    }


    private void updatePingLevel(int pingMs) {
        // Sorts the lag into 100 ms steps. For example, 250 ms gives classifier 2 and level 3, 480
        // ms gives level 1, and anything from 500 ms up gives level 0. So levels run from 5 for
        // under 100 ms down to 0.
        int pingClassifier = pingMs / 100;
        int pingLevel;
        switch (pingClassifier) {
            case 0: pingLevel = 5; break;
            case 1: pingLevel = 4; break;
            case 2: pingLevel = 3; break;
            case 3: pingLevel = 2; break;
            case 4: pingLevel = 1; break;
            default: pingLevel = 0; break;
        }
        listener.onPingUpdated(pingLevel, pingMs);
    }

    /**
     * Reads an optional UTF string from "d" and sends it back as a join-table request (command
     * "2"), then asks for an update with command "62". The join goes out before the update
     * request.
     */
    private void handleDataPacket(ISFSObject extensionParams) throws SFSException {
        byte[] contentBytes = extensionParams.getByteArray("d");
        ByteArray parsedData = new ByteArray(contentBytes);
        String contentString = null;
        if (contentBytes != null) {
            contentString = parsedData.readUTF();
        }
        sendJoinTable(contentString, false, "");
        requestUpdate();
    }

    /**
     * Payload is an int followed by a UTF name.
     */
    private void handleServerNotice(ByteArray data) throws SFSException {
        int score = data.readInt();
        String playerName = data.readUTF();
        listener.onPlayerInfo(score, playerName);
    }

    /**
     * Reads the id from the "uid" key of the params, not from the "d" bytes.
     */
    private void handleFriendRemoved(ISFSObject extensionParams) {
        int removedFriendId = extensionParams.getInt("uid");
        listener.onFriendCancelled(removedFriendId);
    }

    /**
     * Uses the sender's real user id and name, unlike notifyRoomEvent, which reports -1.
     */
    private void handlePublicMessage(BaseEvent event) {
        User sender = (User) event.getArguments().get("sender");
        String message = event.getArguments().get("message").toString();
        int senderId = sender.getId();
        String senderName = sender.getName();
        listener.onPlayerMessage(senderId, senderName, message);
    }

    /**
     * Uses the same record framing as handlePlayerList, but the payload opens with a boolean
     * instead of an owner id. After the timestamp, each record skips a UTF string and a byte, then
     * reads grid and id strings that ApiClient parses into a matrix and a list.
     */
    private void handlePlayerInfoList(ByteArray data) throws SFSException {
        boolean hasMore = data.readBool();
        List<Match> matches = new ArrayList<>();
        while (data.getPosition() < data.getLength()) {
            short dataLen = data.readShort();
            ByteArray quickBuf = new ByteArray(data.readBytes(dataLen));
            String quickName = quickBuf.readUTF();
            byte seatIndex = quickBuf.readByte();
            int playerId = quickBuf.readInt();
            int quickAvatar = quickBuf.readInt();
            double quickIncome = quickBuf.readDouble();
            short quickPlaytime = quickBuf.readShort();
            quickBuf.readUTF();
            double quickTimestamp = quickBuf.readDouble();
            quickBuf.readUTF();
            quickBuf.readByte();
            String grid = quickBuf.readUTF();
            String ids = quickBuf.readUTF();
            Match match = new Match(seatIndex, playerId, quickName, quickPlaytime, quickIncome, AppUtils.avatarUrl(quickAvatar));
            // The double timestamp is narrowed to int before it is widened to long.
            match.setTimestamp((long) ((int) quickTimestamp));
            match.setGrid(ApiClient.parseIntMatrix(grid));
            match.setIds(ApiClient.parseIntList(ids));
            matches.add(match);
        }
        listener.onMeldsRevealed(hasMore, matches);
    }

    /**
     * Returns before parsing if no listener is set yet, so extension responses that arrive before
     * init are dropped. The "d" bytes are wrapped for every command before dispatch, but the
     * handlers for "47", "61", "86" and "r_cancel_friend" take the raw params instead. Command
     * names match case-insensitively, and unknown commands are ignored.
     */
    private void handleExtensionResponse(BaseEvent event) throws SFSException {
        if (event == null || listener == null) return;

        String eventName = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");
        byte[] contentBytes = params.getByteArray("d");
        ByteArray contentData = new ByteArray(contentBytes);

        if (eventName.equalsIgnoreCase("25")) {
            handlePlayerList(contentData, true);
        } else if (eventName.equalsIgnoreCase("86")) {
            // Command "86" is forwarded unchanged as command "85".
            sendRaw(params);
        } else if (eventName.equalsIgnoreCase("32")) {
            handleGameStatus(contentData);
        } else if (eventName.equalsIgnoreCase("34")) {
            handleIdList(contentData);
        } else if (eventName.equalsIgnoreCase("4")) {
            handleRoomInfo(contentData);
        } else if (eventName.equalsIgnoreCase("71")) {
            handleStateChange(contentData);
        } else if (eventName.equalsIgnoreCase("73")) {
            handleTurnUpdate(contentData);
        } else if (eventName.equalsIgnoreCase("10")) {
            handleTableUpdate(contentData);
        } else if (eventName.equalsIgnoreCase("8")) {
            handleBetUpdate(contentData);
        } else if (eventName.equalsIgnoreCase("6")) {
            handleSeatUpdate(contentData);
        } else if (eventName.equalsIgnoreCase("12")) {
            handleRoundInfo(contentData);
        } else if (eventName.equalsIgnoreCase("15")) {
            handleActionInfo(contentData);
        } else if (eventName.equalsIgnoreCase("18")) {
            handlePotUpdate(contentData);
        } else if (eventName.equalsIgnoreCase("76")) {
            handleWinner(contentData);
        } else if (eventName.equalsIgnoreCase("79")) {
            handleAmount(contentData);
        } else if (eventName.equalsIgnoreCase("20")) {
            handleDealCards(contentData);
        } else if (eventName.equalsIgnoreCase("24")) {
            handleTableState(contentData);
        } else if (eventName.equalsIgnoreCase("22")) {
            handlePlayerList(contentData, false);
        } else if (eventName.equalsIgnoreCase("63")) {
            handleCardList(contentData);
        } else if (eventName.equalsIgnoreCase("68")) {
            handleServerNotice(contentData);
        } else if (eventName.equalsIgnoreCase("26")) {
            handlePlayerInfoList(contentData);
        } else if (eventName.equalsIgnoreCase("28")) {
            handleItemList(contentData);
        } else if (eventName.equalsIgnoreCase("13")) {
            handleSystemMessage(contentData);
        } else if (eventName.equalsIgnoreCase("47")) {
            handleGroupData(params);
        } else if (eventName.equalsIgnoreCase("99")) {
            handleCountdown(contentData);
        } else if (eventName.equalsIgnoreCase("101")) {
            handleTimedGame(contentData);
        } else if (eventName.equalsIgnoreCase("93")) {
            handleCharacterInfo(contentData);
        } else if (eventName.equalsIgnoreCase("113")) {
            handleMessageText(contentData);
        } else if (eventName.equalsIgnoreCase("r_cancel_friend")) {
            handleFriendRemoved(params);
        } else if (eventName.equalsIgnoreCase("61")) {
            handleDataPacket(params);
        }
    }

    /**
     * A signed length byte, then that many id bytes, each widened to int with its sign kept.
     */
    private void handleIdList(ByteArray data) throws SFSException {
        List<Integer> idList = new ArrayList<>();
        byte listSize = data.readByte();
        for (int i = 0; i < listSize; i++) {
            byte value = data.readByte();
            idList.add((int) value);
        }
        listener.onTilesUpdated(idList);
    }

    /**
     * Fixed layout: int bet, byte time limit, then three booleans in the order the listener takes
     * them.
     */
    private void handleGameStatus(ByteArray data) throws SFSException {
        int betAmount = data.readInt();
        byte turnTimeLimit = data.readByte();
        boolean isCashBet = data.readBool();
        boolean isSmallRange = data.readBool();
        boolean isWideRange = data.readBool();

        listener.onTableConfig(betAmount, turnTimeLimit, isCashBet, isSmallRange, isWideRange);
    }

    /**
     * Fixed header of card byte, picker id, acting id and betting flag, then optional card
     * columns. The hand is null when the header is the whole payload.
     */
    private void handleRoomInfo(ByteArray data) throws SFSException {
        byte cardId = data.readByte();
        int pickerId = data.readInt();
        int actingId = data.readInt();
        boolean awaitBetting = data.readBool();

        List<Card> hand = null;
        if (data.getPosition() < data.getLength()) {
            hand = readCards(data);
        }
        listener.onCardsDiscard(cardId, pickerId, actingId, awaitBetting, hand);
    }

    private void handleStateChange(ByteArray data) throws SFSException {
        byte currentTurn = data.readByte();
        listener.onPlayerTurn(currentTurn);
    }

    private void handleTurnUpdate(ByteArray data) throws SFSException {
        byte currentTurn = data.readByte();
        byte timeLeft = data.readByte();
        listener.onScoreUpdate(currentTurn, timeLeft);
    }

    /**
     * Fixed seven-field layout with a remaining-count byte before the sound byte. Unlike the next
     * handler, it has no trailing hand.
     */
    private void handleTableUpdate(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        byte cardId = data.readByte();
        int actingId = data.readInt();

        boolean moveFlag = data.readBool();
        boolean refresh = data.readBool();
        byte remaining = data.readByte();
        byte soundId = data.readByte();
        listener.onBonusApplied(targetId, cardId, actingId, moveFlag, refresh, remaining, soundId);
    }

    /**
     * Same opening fields as handleTableUpdate but without the remaining-count byte, followed by
     * an optional hand after the sound byte.
     */
    private void handleBetUpdate(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        byte cardId = data.readByte();
        int actingId = data.readInt();
        boolean moveFlag = data.readBool();
        boolean refresh = data.readBool();
        byte soundId = data.readByte();
        List<Card> hand = null;

        if (data.getPosition() < data.getLength()) {
            hand = readCards(data);
        }

        listener.onGameEnd(targetId, cardId, actingId, moveFlag, refresh, soundId, hand);
    }

    private void handleSeatUpdate(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        int actingId = data.readInt();
        byte soundId = data.readByte();
        listener.onDiscardRecorded(targetId, actingId, soundId);
    }

    /**
     * exposedCount sits between the card byte and the acting id, so the read order here must match
     * the server exactly.
     */
    private void handleRoundInfo(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        byte cardId = data.readByte();
        byte exposedCount = data.readByte();
        int actingId = data.readInt();
        boolean awaitBet = data.readBool();
        byte soundId = data.readByte();
        List<Card> hand = null;

        if (data.getPosition() < data.getLength()) {
            hand = readCards(data);
        }

        listener.onCardsDealt(targetId, cardId, exposedCount, actingId, awaitBet, soundId, hand);
    }

    private void handleActionInfo(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        byte cardId = data.readByte();
        boolean flag = data.readBool();
        byte soundId = data.readByte();
        List<Card> hand;
        hand = null;

        if (data.getPosition() < data.getLength()) {
            hand = readCards(data);
        }

        listener.onPlayerAction(targetId, cardId, flag, soundId, hand);
    }

    /**
     * Two int ids and several booleans are interleaved. The reads follow the payload order, which
     * differs from the listener's argument order only where noted by name.
     */
    private void handlePotUpdate(ByteArray data) throws SFSException {
        int targetId = data.readInt();
        byte cardId = data.readByte();
        int fromPlayerId = data.readInt();
        boolean canDiscard = data.readBool();
        int actingId = data.readInt();
        boolean moveFlag = data.readBool();
        boolean refresh = data.readBool();
        byte soundId = data.readByte();
        List<Card> hand = null;

        if (data.getPosition() < data.getLength()) {
            hand = readCards(data);
        }
        listener.onCardsMeld(targetId, cardId, fromPlayerId, canDiscard, actingId, moveFlag, refresh, soundId, hand);
    }

    /**
     * An empty payload reports card id -1. Otherwise the first byte is discarded and the second
     * byte is the card id.
     */
    private void handleWinner(ByteArray data) throws SFSException {
        byte cardId = -1;
        if (data.getLength() > 0) {
            data.readByte();
            cardId = data.readByte();
        }
        listener.onRoundDrawn(cardId);
    }

    /**
     * The double is present only when the leading flag is true. Otherwise amount is reported as 0.
     */
    private void handleAmount(ByteArray data) throws SFSException {
        boolean hasCoin = data.readBool();
        double amount = 0;
        if (hasCoin) {
            amount = data.readDouble();
        }
        listener.onTimerUpdate(hasCoin, amount);
    }

    /**
     * Reads the user id, then five signed-length byte lists with a single byte (lastBetAmt)
     * between the fourth and fifth lists, then framed prize records until the buffer ends.
     */
    private void handleDealCards(ByteArray data) throws SFSException {
        int userId = data.readInt();

        List<Integer> cards = new ArrayList<>();
        List<Integer> amt = new ArrayList<>();
        List<Integer> rule = new ArrayList<>();
        List<Integer> excerpt = new ArrayList<>();
        List<Integer> betLog = new ArrayList<>();
        List<CardGroup> prizes = new ArrayList<>();

        byte cardStackLen = data.readByte();
        for (int i = 0; i < cardStackLen; i++) {
            byte gridId = data.readByte();
            cards.add((int) gridId);
        }

        byte roundInfoLen = data.readByte();
        for (int i = 0; i < roundInfoLen; i++) {
            byte number = data.readByte();
            amt.add((int) number);
        }

        byte playerStackLen = data.readByte();
        for (int i = 0; i < playerStackLen; i++) {
            byte item = data.readByte();
            rule.add((int) item);
        }

        byte compensationLen = data.readByte();
        for (int i = 0; i < compensationLen; i++) {
            byte undoId = data.readByte();
            excerpt.add((int) undoId);
        }

        byte lastBetAmt = data.readByte();

        byte thisBetLen = data.readByte();
        for (int i = 0; i < thisBetLen; i++) {
            byte betLogId = data.readByte();
            betLog.add((int) betLogId);
        }

        // Each prize record is a short length, then an int quantity followed by card columns, read
        // from its own sub-buffer so a short card block cannot misalign the next record.
        while (data.getPosition() < data.getLength()) {
            short dataLen = data.readShort();
            ByteArray qtyBuf = new ByteArray(data.readBytes(dataLen));
            int qty = qtyBuf.readInt();
            List<Card> _hand = readCards(qtyBuf);
            CardGroup prize = new CardGroup(qty, _hand);
            prizes.add(prize);
        }

        listener.onWinDeclared(userId, cards, amt, rule, excerpt, lastBetAmt, prizes);
    }


    /**
     * Header of byte, int, two shorts and int, then two signed-length byte lists and two UTF
     * strings. An optional int list is present only if bytes remain.
     */
    private void handleTableState(ByteArray data) throws SFSException {
        byte grid = data.readByte();

        int holder = data.readInt();
        short swipe = data.readShort();
        short parentId = data.readShort();
        int legacyId = data.readInt();
        List<Integer> cards = new ArrayList<>();
        List<Integer> amt = new ArrayList<>();
        List<Integer> cardIds = new ArrayList<>();

// read first byte array
        byte item1Len = data.readByte();
        for (int i = 0; i < item1Len; i++) {
            byte item = data.readByte();
            cards.add((int) item);
        }

// read second byte array
        byte item2Len = data.readByte();
        for (int i = 0; i < item2Len; i++) {
            byte item = data.readByte();
            amt.add((int) item);
        }

// read string values
        String credUnid = data.readUTF();
        String credUnique = data.readUTF();

// read optional third int array
        if (data.getPosition() < data.getLength()) {
            byte item3Len = data.readByte();
            for (int i = 0; i < item3Len; i++) {
                int item = data.readInt();
                cardIds.add(item);
            }
        }

        // cardIds is an empty list, not null, when the optional block is absent.
        listener.onRoundStart(grid, holder, swipe, parentId, legacyId, cards, amt, credUnid, credUnique, cardIds);
    }

    /**
     * Uses the same record framing as handlePlayerList with a different layout: name, two ints, a
     * skipped short and a double. The second int (quickAge) is the value turned into the avatar
     * URL.
     */
    private void handleItemList(ByteArray data) throws SFSException {
        List<Match> matches = new ArrayList<>();
        while (data.getPosition() < data.getLength()) {
            short dataLen = data.readShort();
            ByteArray quickBuf = new ByteArray(data.readBytes(dataLen));
            String quickName = quickBuf.readUTF();
            int quickGender = quickBuf.readInt();
            int quickAge = quickBuf.readInt();
            quickBuf.readShort();
            double quickIncome = quickBuf.readDouble();
            matches.add(new Match(quickName, quickGender, quickIncome, AppUtils.avatarUrl(quickAge)));
        }
        listener.onMeldsUpdated(matches);
    }

    /**
     * Clears the retry counter and both connection flags. init calls it so a new listener starts
     * from a clean reconnect state.
     */
    private void resetState() {
        reconnectCount = 0;
        reconnecting = false;
        loggedIn = false;
    }

    /**
     * Payload is an int player id followed by a sound byte.
     */
    private void handleCountdown(ByteArray data) throws SFSException {
        int playerId = data.readInt();
        byte soundId = data.readByte();
        listener.onBetChosen(playerId, soundId);
    }


    private void resetAndReconnect() {
        resetState();
        startReconnect();
        listener.onGameReset();
    }


    /**
     * Payload is a byte flag followed by a short number of seconds.
     */
    private void handleTimedGame(ByteArray data) throws SFSException {
        byte timedGame = data.readByte();
        short tourSeconds = data.readShort();
        listener.onTimedGame(timedGame, tourSeconds);
    }

    /**
     * Logs reconnectCount at error level, marks the client as reconnecting, asks SmartFoxManager
     * to reconnect, and schedules reconnectTask 6000 ms later on the main thread. Removing any
     * pending post first keeps at most one scheduled copy, so repeated calls restart the delay
     * instead of stacking retries.
     */
    final void startReconnect() {
        Log.e("reconnect", "time: " + reconnectCount);
        reconnecting = true;
        SmartFoxManager.getInstance().reconnect();
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, reconnectDelay);
    }

    /**
     * Thirteen fields in fixed order. uid is used both as the Detail's id and as the input to
     * AppUtils.avatarUrl, and the Detail constructor takes the values in a different order than
     * they are read.
     */
    private void handleCharacterInfo(ByteArray data) throws SFSException {
        short level = data.readShort();
        double money = data.readDouble();
        int exp = data.readInt();
        int wins = data.readInt();
        int games = data.readInt();
        double mark = data.readDouble();
        int uid = data.readInt();
        String name = data.readUTF();
        int prize3 = data.readInt();
        short vip = data.readShort();
        String ip = data.readUTF();
        String title = data.readUTF();
        byte prize4 = data.readByte();

        Detail result = new Detail(level, name, AppUtils.avatarUrl(uid), money, mark, uid, exp, wins, games, prize3, ip, title, prize4, vip);
        listener.onDetailReceived(result);
    }

    private void handleMessageText(ByteArray data) throws SFSException {
        String message = data.readUTF();
        listener.onNotice(message);
    }

    /**
     * Card payload shared by several handlers: five lists, each a signed length byte followed by
     * that many byte values, combined by CardDealer.dealHand. A length byte above 127 reads as
     * negative and gives an empty list for that column. The caller's buffer position moves past
     * all five lists.
     */
    private List<Card> readCards(ByteArray data) throws SFSException {
        List<Integer> col1 = new ArrayList<>();
        List<Integer> col2 = new ArrayList<>();
        List<Integer> col3 = new ArrayList<>();
        List<Integer> col4 = new ArrayList<>();
        List<Integer> col5 = new ArrayList<>();

        byte col1Len = data.readByte();
        for (int i = 0; i < col1Len; i++) {
            byte item = data.readByte();
            col1.add((int) item);
        }

        byte col2Len = data.readByte();
        for (int i = 0; i < col2Len; i++) {
            byte item = data.readByte();
            col2.add((int) item);
        }

        byte col3Len = data.readByte();
        for (int i = 0; i < col3Len; i++) {
            byte item = data.readByte();
            col3.add((int) item);
        }

        byte col4Len = data.readByte();
        for (int i = 0; i < col4Len; i++) {
            byte item = data.readByte();
            col4.add((int) item);
        }

        byte col5Len = data.readByte();
        for (int i = 0; i < col5Len; i++) {
            byte item = data.readByte();
            col5.add((int) item);
        }

        return CardDealer.dealHand(col1, col2, col3, col4, col5);
    }

    /**
     * Sends the turn value plus one as command "70". For example, turn 2 goes out as 3, and 127
     * wraps to -128 because the arithmetic stays in byte. Any exception while building or sending
     * is printed and swallowed, so the caller gets no failure signal; the other payload senders
     * below do the same.
     */
    public void sendAck(byte turn) {
        turn++; // increment value
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte(turn);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("70", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Payload is a single int room id under "d", sent as command "a06".
     */
    public void sendRoomRequest(int roomId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(roomId);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("a06", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each value is cut to one byte, so for example 300 is sent as 44.
     */
    public void sendMove(int i, int j) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) i);
            data.writeByte((byte) j);
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("7", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Payload order: int amount, byte value, empty UTF string, constant byte 4, int uid.
     */
    public void sendBet(int uid, int betAmount, int originalValue) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(betAmount);
            data.writeByte((byte) originalValue);
            data.writeUTF("");
            data.writeByte((byte) 4);
            data.writeInt(uid);

            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("39", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends command "31" with the level, the score cut to one byte, and three flags. Then, only
     * when lives is positive, it sends a separate command "100" through sendCode, after the first
     * command.
     */
    public void sendSettings(PlayerState player) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(player.getLevel());
            data.writeByte((byte) player.getScore());
            data.writeBool(player.isMuted());
            data.writeBool(player.isActive());
            data.writeBool(player.isLocked());
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("31", params);

            if (player.getLives() > 0)
                sendCode((byte) player.getLives());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Resets reconnect state, registers this object with SmartFoxManager as an event handler, then
     * stores the listener the handlers call and the connection type.
     */
    public void init(GameListener listener, int type) {
        resetState();
        SmartFoxManager.getInstance().addHandler(this);
        this.listener = listener;
        this.connectionMode = type;
    }

    /**
     * Forwards the given params unchanged as command "85". It has no try block, so exceptions
     * reach the caller.
     */
    public void sendRaw(ISFSObject params) {
        SmartFoxManager.getInstance().sendExtension("85", params);
    }

    public void sendChatMessage(String message) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeUTF(message);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("92", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Payload is a room string, a boolean and a second string, all under "d", sent as command "2".
     */
    public void sendJoinTable(String roomPass, boolean mode, String quickString) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeUTF(roomPass);
            data.writeBool(mode);
            data.writeUTF(quickString);
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("2", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The leading byte holds the byte length of the ints that follow, four per index. For example,
     * three indices write 12 and then three ints.
     */
    public void sendSelection(List<Integer> indices) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) (indices.size() * 4));
            for (int i = 0; i < indices.size(); i++) {
                data.writeInt(indices.get(i));
            }
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("37", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onConnectionFailed(BaseEvent event) {

    }

    /**
     * Called on the login event. Clears the reconnecting flag, sets loggedIn, and sends the
     * follow-up extension request through SmartFoxManager.
     */
    public void markLoggedIn() {
        reconnecting = false;
        loggedIn = true;
        SmartFoxManager.getInstance().sendExtensionRequest();
    }

    /**
     * One byte under "d" as command "100". sendSettings also calls it to send lives.
     */
    public void sendCode(byte idx) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte(idx);
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("100", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Payload is a constant byte 4 followed by the int item, sent as command "35".
     */
    public void sendRemove(int item) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) 4);
            data.writeInt(item);
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("35", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both values are cut to one byte each before being sent as command "11".
     */
    public void sendAction(int actionType, int amount) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) actionType);
            data.writeByte((byte) amount);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("11", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Two levels of framing. Each group is a short-length record holding a UTF name and then item
     * records until that record ends. Each item has its own byte length and holds id, name, price
     * and quantity. Detail slots this payload does not fill get an empty string and 0.0.
     */
    public void handleGroupData(ISFSObject params) throws SFSException {
        byte[] contentBytes = params.getByteArray("d");
        ByteArray outerBA = new ByteArray(contentBytes);
        List<Group> groups = new ArrayList<>();
        while (outerBA.getPosition() < outerBA.getLength()) {
            short dataLen = outerBA.readShort();
            ByteArray quickBuf = new ByteArray(outerBA.readBytes(dataLen));
            Group group = new Group();
            List<Detail> quickList = new ArrayList<>();
            String name = quickBuf.readUTF();
            while (quickBuf.getPosition() < quickBuf.getLength()) {
                byte idx = quickBuf.readByte();
                ByteArray quickBuf2 = new ByteArray(quickBuf.readBytes(idx));
                int quickId = quickBuf2.readInt();
                String quickName = quickBuf2.readUTF();
                double quickPrice = quickBuf2.readDouble();
                byte quickQuantity = quickBuf2.readByte();
                Detail item = new Detail(quickName, quickQuantity, "", quickPrice, 0.0, quickId);
                quickList.add(item);
            }
            group.setName(name);
            group.setItems(quickList);
            groups.add(group);
        }
        listener.onScoresUpdated(groups);
    }

    public void sendName(String name) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeUTF(name);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("112", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A count byte, then each id cut to one byte with byteValue. Values outside -128..127 wrap, so
     * 200 is sent as -56.
     */
    public void sendIdList(List<Integer> ids) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            int size = ids.size();
            data.writeByte((byte) size);
            for (int i = 0; i < size; i++) {
                data.writeByte(ids.get(i).byteValue());
            }
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("33", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on event type. A successful connection triggers a relogin and a failed one goes
     * to onConnectionFailed, and login marks the session logged in. A lost connection maps its
     * reason to a user message before disconnecting. "publicMessage" is the only type matched
     * case-sensitively.
     */
    @Override
    public void onServerEvent(BaseEvent event) {
        if (event.getType().equalsIgnoreCase("connection")) {
            if (event.getArguments().get("success").equals(true)) {
                onConnected(event);
            } else {
                onConnectionFailed(event);
            }
        } else if (event.getType().equalsIgnoreCase("login")) {
            markLoggedIn();
        } else if (event.getType().equalsIgnoreCase("connectionLost")) {
            String reason = (String) event.getArguments().get("reason");
            String msg;

            // The reason "manual" and any unrecognized reason both show the generic
            // connection-lost text, while "idle" and "kick" get their own messages. The listener
            // is told before disconnect is called.
            if (reason.equals("manual")) {
                msg = GameMessages.CONNECTION_LOST_MESSAGE;

            } else if (reason.equals("idle")) {
                msg = GameMessages.IDLE_KICK_MESSAGE;

            } else if (reason.equals("kick")) {
                msg = GameMessages.ACCOUNT_IN_USE_MESSAGE;

            } else {
                msg = GameMessages.CONNECTION_LOST_MESSAGE;
            }
            listener.onMessage(msg);
            SmartFoxManager.getInstance().disconnect();
        } else if (event.getType().equals("publicMessage")) {
            handlePublicMessage(event);
        } else if (event.getType().equalsIgnoreCase("pingPong")) {
            // lagValue is cast straight to int, so it must arrive as an Integer.
            updatePingLevel((int) event.getArguments().get("lagValue"));
        } else if (event.getType().equalsIgnoreCase("userEnterRoom")) {
            notifyRoomEvent(event, "đã vào bàn");
        } else if (event.getType().equalsIgnoreCase("userExitRoom")) {
            notifyRoomEvent(event, "đã rời bàn");

        } else if (event.getType().equalsIgnoreCase("extensionResponse")) {
            // Exceptions from any parser are printed here, so one bad payload does not escape this
            // callback or stop later events.
            try {
                handleExtensionResponse(event);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Command "62" with an empty payload. handleDataPacket sends it right after a join request.
     */
    public void requestUpdate() {
        ISFSObject obj = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("62", obj);
    }

    /**
     * Same increment-and-send as sendAck, but as command "72".
     */
    public void sendSkip(byte turn) {
        turn++; // increment value
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte(turn);
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("72", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both values are cut to one byte each before being sent as command "17".
     */
    public void sendDiscard(int quick, int amount) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) quick);
            data.writeByte((byte) amount);
            params.putByteArray("d", data.getBytes());

            SmartFoxManager.getInstance().sendExtension("17", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Text longer than 100 characters is shortened before sending. It goes out as a room message
     * through SmartFoxManager.sendMessage, not as an extension command.
     */
    public void sendLimitedText(String text) {
        int maxLen = 100;
        if (text.length() > maxLen) {
            text = text.substring(0, maxLen - 1);
        }
        SmartFoxManager.getInstance().sendMessage(text);
    }

    /**
     * Same count-then-bytes layout as sendIdList, sent as command "23".
     */
    public void sendCards(List<Integer> group) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            int size = group.size();
            data.writeByte((byte) size);
            for (int i = 0; i < size; i++) {
                data.writeByte(group.get(i).byteValue());
            }
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("23", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After a successful connection, logs back in through SmartFoxManager.relogin.
     */
    public void onConnected(BaseEvent event) {
        SmartFoxManager.getInstance().relogin();
    }

    public void disconnect() {
        SmartFoxManager.getInstance().disconnect();
    }

    public void stopLagMonitor() {
        SmartFoxManager.getInstance().stopLagMonitor();
    }

    public void flushQueue() {
        SmartFoxManager.getInstance().flushQueue();
    }

    /**
     * Uses the same command "2" as sendJoinTable but writes only the fixed room name "cho6",
     * without the boolean and the second string.
     */
    public void sendJoinLobby() {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeUTF("cho6");
            params.putByteArray("d", data.getBytes());
            SmartFoxManager.getInstance().sendExtension("2", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The methods from here through sendReset send a bare command with an empty params object and
     * no try block, so exceptions reach the caller.
     */
    public void sendSurrender() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("88", params);
    }

    public void sendFold() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("5", params);
    }

    public void sendCheck() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("9", params);
    }

    public void sendLeave() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("74", params);
    }

    public void sendDraw() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("19", params);
    }

    public void sendAllIn() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("3", params);
    }

    /** Confirms a code-34 notice, as LobbyClient.sendReady does. */
    public void sendReady() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("102", params);
    }

    public void sendReveal() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("14", params);
    }

    public void sendDeal() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("78", params);
    }

    public void sendShowdown() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("27", params);
    }

    public void sendSort() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("42", params);
    }

    public void sendReset() {
        ISFSObject params = new SFSObject();
        SmartFoxManager.getInstance().sendExtension("46", params);
    }

    /**
     * Returns -1 when reading the id throws, for example when no SmartFox instance or current user
     * is available yet.
     */
    public int getMyId() {
        int myId = -1;
        try {
            myId = SmartFoxManager.getInstance().getSmartFox().getMySelf().getId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return myId;
    }

    /**
     * Returns an empty string under the same failure conditions as getMyId.
     */
    public String getMyName() {
        String myName = "";
        try {
            myName = SmartFoxManager.getInstance().getSmartFox().getMySelf().getName();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return myName;
    }
}
