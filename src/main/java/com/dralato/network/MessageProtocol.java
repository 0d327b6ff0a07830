/*
 * Singleton for mail between players. sendMail, sendMailQuery, sendDelete and sendMailListQuery
 * send s01, s02, s03 and s04, and replies with those same codes are decoded into MessageListener
 * calls. Every payload sits under key "d" as fields read and written in a fixed order, so both
 * sides must agree on that order. setListener must run before any reply is wanted, since it
 * registers the handler; with a null listener, dispatchCommand drops everything.
 */
package com.dralato.network;

import com.dralato.model.MailMessage;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

public class MessageProtocol implements EventHandler {
	private static MessageProtocol instance;

	private MessageListener listener;

	public static MessageProtocol getInstance() {
		if (instance == null) {
			instance = new MessageProtocol();
		}
		return instance;
	}

	private void handleSendResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			// The reply is a single byte, handed to onSendResult as its status.
			final int queueSize = data.readByte();

			listener.onSendResult(queueSize);
		}
	}

	private void handleDeleteResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int status = data.readByte();

			listener.onDeleteResult(status);
		}
	}

	private void handleMail(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			// The layout is a result byte, a flag byte, the mail id, the sender id and name, the
			// receiver id and name, the text, then the send time in seconds.
			final int resultCode = data.readByte();
			final int flag = data.readByte();
			final int id = data.readInt();
			final int senderId = data.readInt();
			final String senderName = data.readUTF();
			final int receiverId = data.readInt();
			final String receiverName = data.readUTF();
			final String text = data.readUTF();
			final long time = data.readInt() * 1000L;

			// flag is read second but passed last, matching onMail's parameter order rather than
			// the wire order.
			listener.onMail(resultCode, id, senderId, senderName, receiverId, receiverName, text, time, flag);
		}
	}

	private void handleMailList(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final List<MailMessage> list = new ArrayList<MailMessage>();
			// Two leading bytes come first: the first is passed as the list status, and the second
			// is the entry count.
			final int queueSize = data.readByte();
			final int mapSize = data.readByte();
			for (int i = 0; i < mapSize; i++) {
				final int firstId = data.readInt();
				final int secondId = data.readInt();
				final String firstText = data.readUTF();
				final String secondText = data.readUTF();

				final byte flag = data.readByte();
				// Each entry ends with a flag byte, where only 1 means true, and an int of seconds
				// turned into milliseconds in long arithmetic.
				final long time = data.readInt() * 1000L;

				final MailMessage s = new MailMessage(firstId, secondId, firstText, secondText, flag == 1, time);
				list.add(s);
			}
			listener.onMailList(queueSize, list);
		}
	}

	private void dispatchCommand(final BaseEvent event) throws SFSException {
		if ((event != null) && (listener != null)) {
			final String code = event.getArguments().get("cmd").toString();
			final ISFSObject res = (ISFSObject) event.getArguments().get("params");

			// The code checks are independent, so the s01, s03, s04, s02 order changes nothing;
			// unknown codes are ignored.
			if (code.equalsIgnoreCase("s01")) {
				handleSendResult(res);
			} else if (code.equalsIgnoreCase("s03")) {
				handleDeleteResult(res);
			} else if (code.equalsIgnoreCase("s04")) {
				handleMailList(res);
			} else if (code.equalsIgnoreCase("s02")) {
				handleMail(res);
			}
		}

	}

	/**
	 * Sends five bytes: the int id, then value cut to its low 8 bits.
	 */
	public void sendDelete(final int id, final int value) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(id);

			data.writeByte((byte) value);
			objOut.putByteArray("d", data.getBytes());

			SmartFoxManager.getInstance().sendExtension("s03", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same byte, int, byte layout as GiftProtocol's gift list query, but is sent as s04.
	 */
	public void sendMailListQuery(final int kind, final int id, final int value) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeByte((byte) kind);
			data.writeInt(id);
			data.writeByte((byte) value);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("s04", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an int id, then the text as written by writeUTF. Failures are printed, not returned.
	 */
	public void sendMail(final int id, final String text) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(id);
			data.writeUTF(text);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("s01", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener(final MessageListener listener) {
		SmartFoxManager.getInstance().addHandler(this);
		this.listener = listener;
	}

	/**
	 * The write order is mailId, then value, then id, which is not the parameter order.
	 */
	public void sendMailQuery(final int id, final int mailId, final int value) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(mailId);
			data.writeByte((byte) value);
			data.writeInt(id);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("s02", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the event on through SmartFoxManager.notifyHandlers; nothing is decoded here.
	 */
	public void forwardEvent(final BaseEvent event) {
		try {
			SmartFoxManager.getInstance().notifyHandlers(event);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServerEvent(final BaseEvent event) {
		// Only extensionResponse events are decoded. A reply that throws is printed and dropped,
		// so later replies still arrive.
		if (event.getType().equalsIgnoreCase("extensionResponse")) {
			try {
				dispatchCommand(event);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
}
