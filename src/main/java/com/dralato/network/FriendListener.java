package com.dralato.network;

import com.dralato.model.Friend;

import java.util.List;

/**
 * Called from FriendProtocol; value and extra arguments come from single bytes on the wire.
 */
public interface FriendListener {
	void onSlotUpdate(int id, int value);

	void onSlotChange(int slotId, int value, int extra);

	void onCardResult(int resultCode, Friend friend);

	void onSlotList(int queueSize, List<Friend> list);

	void onCardList(List<Friend> list);

	void onSlotRemove(int tableId, int value);

	void onSlotMove(int tableId, int value, int extra);

	void onSlotSwap(int tableId, int value, int extra);

}
