package com.dralato.network;

import com.dralato.model.Event;

import java.util.List;

/**
 * Called from FriendProtocol; value and extra arguments come from single bytes on the wire.
 */
public interface FriendListener {
	void onSlotUpdate(int id, int value);

	void onSlotChange(int slotId, int value, int extra);

	void onCardResult(int resultCode, Event ev);

	void onSlotList(int queueSize, List<Event> list);

	void onCardList(List<Event> list);

	void onSlotRemove(int tableId, int value);

	void onSlotMove(int tableId, int value, int extra);

	void onSlotSwap(int tableId, int value, int extra);

}
