/*
 * Lists the screen callbacks that LobbyClient fires once it has decoded server data: seats,
 * players, groups, text, counters, gifts, friends, names and user info. It also fires callbacks
 * when login completes and when a room is joined.
 */
package com.dralato.network;

import com.dralato.model.Table;
import com.dralato.model.GiftItem;
import com.dralato.model.Group;

import java.util.List;

/**
 * Implemented by the Context given to LobbyClient.attach; while none is set, every callback here
 * is skipped.
 */
public interface UiListener {
	void onSeatsReceived(List<Table> seats);
	void onPlayersReceived(List<GiftItem> items);
    void onLogin();
    void onRoomJoinedNotify(String name);
    void onGroupsReceived(List<Group> group);
    void onTextReceived(String text);
    void onMessageReceived(int uid, String name);
    void onGiftSent(int uid, String name);
    void onNameChanged(String username);
    void onCountersUpdated(int friendRequests, int unreadMail, int unseenGifts);
    void onShowFriends();
    void onFriendCancelled(int uid);
    void onGiftConfirmed(int uid, String gift, int money);
    /**
     * win3 arrives as a single payload byte and is widened to int before this call.
     */
    void onUserInfo(String name, int win, double lose, int win3, String avatar,
                    String level, String isClan);
}
