package com.dralato.network;

import com.dralato.model.Friend;

import java.util.List;

/**
 * Called from FriendProtocol; resultCode and relation arguments come from single bytes on the wire.
 */
public interface FriendListener {
	void onRelation(int userId, int relation);

	void onRequestResult(int userId, int resultCode, int relation);

	void onSearchResult(int resultCode, Friend friend);

	void onRequestList(int listType, List<Friend> list);

	void onFriendList(List<Friend> list);

	void onWaitResult(int userId, int resultCode);

	void onRemoveResult(int userId, int resultCode, int relation);

	void onAcceptResult(int userId, int resultCode, int relation);

}
