package com.dralato.network;

import com.dralato.model.Session2;

import java.util.List;

/**
 * Callbacks from MessageProtocol; status values and flag come from single bytes on the wire.
 */
public interface MessageListener {
	void onSeatStatus(int status);

	void onSeatList(int status, List<Session2> list);

	void onSeatDetails(int slotId, int id, int status, String description, int lastIndexLog, String url,
			String name, long time, int flag);

	void onSeatClear(int status);
}
