package com.dralato.network;

import com.dralato.model.MailMessage;

import java.util.List;

/**
 * Callbacks from MessageProtocol; status values and flag come from single bytes on the wire.
 */
public interface MessageListener {
	void onSeatStatus(int status);

	void onSeatList(int status, List<MailMessage> list);

	void onSeatDetails(int slotId, int id, int status, String description, int lastIndexLog, String url,
			String name, long time, int flag);

	void onSeatClear(int status);
}
