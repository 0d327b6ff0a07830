/*
 * Singleton that asks the server for gift lists and decodes its gift replies for a GiftListener.
 * sendGiftListQuery sends t02. A t01 reply carries one status byte, and a t02 reply carries a
 * status byte, a count byte and the entries. setListener must run first, since it registers the
 * handler; with no listener, dispatchCommand drops every reply.
 */
package com.dralato.network;

import com.dralato.model.Gift;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

public class GiftProtocol implements EventHandler {
	private static GiftProtocol instance;

	private GiftListener listener;

	public static GiftProtocol getInstance() {
		if (instance == null) {
			instance = new GiftProtocol();
		}
		return instance;
	}

	/**
	 * Has no listener check of its own; dispatchCommand has already checked it.
	 */
	private void handleSendResult(final ISFSObject res) throws SFSException {
		final byte[] bytes = res.getByteArray("d");
		final ByteArray data = new ByteArray(bytes);
		final int status = data.readByte();
		listener.onSendResult(status);
	}

	private void handleGiftList(final ISFSObject res) throws SFSException {
		final byte[] bytes = res.getByteArray("d");
		final ByteArray data = new ByteArray(bytes);

		final List<Gift> list = new ArrayList<Gift>();
		final int status = data.readByte();
		// The count is a single byte, unlike FriendProtocol's int counts.
		final int count = data.readByte();

		for (int i = 0; i < count; i++) {
			final int id1 = data.readInt();
			final String name1 = data.readUTF();
			final int id2 = data.readInt();
			final String name2 = data.readUTF();
			// Each entry is read as int, text, int, text, flag, and only a flag byte of 1 gives
			// true.
			final boolean flag = data.readByte() == 1;

			final Gift gift = new Gift(id1, name1, id2, name2, flag);
			list.add(gift);
		}

		listener.onGiftList(status, list);
	}

	private void dispatchCommand(final BaseEvent event) throws SFSException {
		if ((event != null) && (listener != null)) {
			final String code = event.getArguments().get("cmd").toString();
			final ISFSObject res = (ISFSObject) event.getArguments().get("params");

			if (code.equalsIgnoreCase("t01")) {
				handleSendResult(res);
			} else if (code.equalsIgnoreCase("t02")) {
				handleGiftList(res);
			}
		}
	}

	public void sendGiftListQuery(final int kind, final int id, final int value) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			// Six bytes go out: byte, int, byte. The casts keep only the low 8 bits, so a kind of
			// 300 is sent as 44.
			data.writeByte((byte) kind);
			data.writeInt(id);
			data.writeByte((byte) value);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("t02", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener(final GiftListener listener) {
		SmartFoxManager.getInstance().addHandler(this);
		this.listener = listener;
	}

	public void forwardEvent(final BaseEvent event) {
		try {
			SmartFoxManager.getInstance().notifyHandlers(event);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServerEvent(final BaseEvent event) {
		// Other event types are ignored, and a reply that throws while decoding is printed and
		// dropped.
		if (event.getType().equalsIgnoreCase("extensionResponse")) {
			try {
				dispatchCommand(event);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
}
