package com.dralato.network;

import com.dralato.model.MailMessage;

import java.util.List;

/**
 * Callbacks from MessageProtocol; status values and flag come from single bytes on the wire.
 */
public interface MessageListener {
	void onSendResult(int status);

	void onMailList(int status, List<MailMessage> list);

	void onMail(int status, int mailId, int senderId, String senderName, int receiverId, String receiverName,
			String text, long time, int flag);

	void onDeleteResult(int status);
}
