/*
 * Singleton that links the friend features to the server. Each send method packs its arguments
 * into a ByteArray stored under key "d" and sends it as an extension command through
 * SmartFoxManager. onServerEvent decodes "extensionResponse" events by command code into
 * FriendListener calls. setListener has to run first, since it registers this handler and sets the
 * listener; while the listener is null, dispatchCommand drops every reply. Each handler reads its
 * payload fields in a fixed order, so a short payload throws, and that exception is caught and
 * printed in onServerEvent.
 */
package com.dralato.network;

import com.dralato.model.Friend;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

public class FriendProtocol implements EventHandler {
	private static FriendProtocol instance;

	private FriendListener listener;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static FriendProtocol getInstance() {
		if (instance == null) {
			instance = new FriendProtocol();
		}
		return instance;
	}

	/**
	 * The payload is a 4-byte user id, then one byte passed on as the relation.
	 */
	private void handleRelation(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int id = data.readInt();
			final int value = data.readByte();

			listener.onRelation(id, value);
		}
	}

	/**
	 * The payload is an int user id, a result byte, then a relation byte, in the same order as
	 * onRequestResult's arguments.
	 */
	private void handleRequestResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int userId = data.readInt();
			final int value = data.readByte();
			final int extra = data.readByte();

			listener.onRequestResult(userId, value, extra);

		}
	}

	/**
	 * Uses the same int, byte, byte layout as handleRequestResult, routed to onAcceptResult.
	 */
	private void handleAcceptResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int userId = data.readInt();
			final int value = data.readByte();
			final int extra = data.readByte();

			listener.onAcceptResult(userId, value, extra);

		}
	}

	/**
	 * The payload is only an int and one result byte; there is no relation byte here.
	 */
	private void handleWaitResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int userId = data.readInt();
			final int value = data.readByte();

			listener.onWaitResult(userId, value);

		}
	}

	/**
	 * Uses int, byte, byte, like handleRequestResult, routed to onRemoveResult.
	 */
	private void handleRemoveResult(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final int userId = data.readInt();
			final int value = data.readByte();
			final int extra = data.readByte();

			listener.onRemoveResult(userId, value, extra);
		}
	}

	private void handleRequestList(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final List<Friend> list = new ArrayList<Friend>();
			// Here the list type is a single byte but the entry count is a full int, unlike
			// MessageProtocol's list, where both are bytes.
			final int listType = data.readByte();
			final int mapSize = data.readInt();

			// A count of zero or below skips the loop, and the listener gets an empty list.
			for (int i = 0; i < mapSize; i++) {
				final int code = data.readInt();
				final String name = data.readUTF();
				// Seconds become milliseconds in long arithmetic because 1000L widens the product;
				// 1,700,000,000 seconds gives 1,700,000,000,000, which would overflow an int.
				final long time = data.readInt() * 1000L;

				final Friend ev = new Friend(time, code, name);

				list.add(ev);
			}

			listener.onRequestList(listType, list);
		}
	}




	private void handleFriendList(final ISFSObject res) throws SFSException {
		if (listener != null) {
			final byte[] bytes = res.getByteArray("d");
			final ByteArray data = new ByteArray(bytes);

			final List<Friend> list = new ArrayList<Friend>();
			// Each entry is an int code, a name, a text and a flag byte, with no time, so each
			// Friend is built with the fixed value 1L.
			final int queueSize = data.readInt();
			for (int i = 0; i < queueSize; i++) {
				final int code = data.readInt();
				final String name = data.readUTF();
				final String mess = data.readUTF();

				// Only a byte equal to 1 counts as true; 0, 2 or any other value gives false.
				final boolean isCheturn = data.readByte() == 1;

				final Friend ev = new Friend(1L, code, isCheturn, name, mess);

				list.add(ev);
			}

			listener.onFriendList(list);
		}
	}

	/**
	 * Unlike the other handlers, this one has no listener check of its own and relies on
	 * dispatchCommand having checked it.
	 */
	private void handleSearchResult(final ISFSObject res) throws SFSException {
		final byte[] bytes = res.getByteArray("d");
		final ByteArray data = new ByteArray(bytes);

		final boolean success = data.readBool();
		// The success flag comes first; on failure the rest of the payload is not read and the
		// listener gets -11 with a null friend.
		if (success) {
			final int resultCode = data.readByte();
			final int code = data.readInt();
			final String name = data.readUTF();
			// this byte is not used
			data.readByte();
			final String mess = data.readUTF();
			final boolean isCheturn = data.readByte() == 1;

			final Friend ev = new Friend(1L, code, isCheturn, name, mess);
			listener.onSearchResult(resultCode, ev);
		} else {
			listener.onSearchResult(-11, null);
		}
	}

	private void dispatchCommand(final BaseEvent event) throws SFSException {
		if ((event != null) && (listener != null)) {
			// The reply must carry "cmd" and "params" arguments. A missing "cmd" throws here, and
			// the exception is caught in onServerEvent.
			final String code = event.getArguments().get("cmd").toString();
			final ISFSObject res = (ISFSObject) event.getArguments().get("params");

			// Incoming codes share names with outgoing ones but not their payloads: a02 in is a
			// relation reply, while a02 out carries one int from sendRelationQuery.
			if (code.equalsIgnoreCase("a02")) {
				handleRelation(res);
			} else if (code.equalsIgnoreCase("a03")) {
				handleRequestResult(res);
			} else if (code.equalsIgnoreCase("a04")) {
				handleAcceptResult(res);
			} else if (code.equalsIgnoreCase("a05")) {
				handleWaitResult(res);
			} else if (code.equalsIgnoreCase("a06")) {
				handleRemoveResult(res);
			} else if (code.equalsIgnoreCase("a07")) {
				handleRequestList(res);
			} else if (code.equalsIgnoreCase("a08")) {
				handleFriendList(res);
			} else if (code.equalsIgnoreCase("a09")) {
				// Codes are matched ignoring case, so "A09" also matches. Any other code is
				// ignored without a callback.
				handleSearchResult(res);
			}
		}
	}

	/**
	 * Sends a02 with a 4-byte payload that holds only the user id. Like every sender here,
	 * failures are printed and swallowed, so the caller gets no signal.
	 */
	public void sendRelationQuery(final int userId) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(userId);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a02", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cast keeps only the low 8 bits, so page must be in -128..127; 200 would be sent as
	 * -56. The payload is 5 bytes: one byte, then a 4-byte int.
	 */
	public void sendFriendListQuery(final int page, final int pageSize) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeByte((byte) page);
			data.writeInt(pageSize);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a08", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Layout is byte, int, byte (6 bytes); page and listType wrap outside -128..127.
	 */
	public void sendRequestListQuery(final int page, final int pageSize, final int listType) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeByte((byte) page);
			data.writeInt(pageSize);
			data.writeByte((byte) listType);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a07", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers this handler (once); passing null keeps the handler registered but makes
	 * dispatchCommand ignore all commands.
	 */
	public void setListener(final FriendListener listener) {
		SmartFoxManager.getInstance().addHandler(this);
		this.listener = listener;
	}

	/**
	 * Incoming a09 is parsed as a search result, while outgoing a09 carries this text.
	 */
	public void sendSearch(final String msg) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeUTF(msg);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a09", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes nothing itself; it passes the event to SmartFoxManager.notifyHandlers and prints any
	 * exception.
	 */
	public void forwardEvent(final BaseEvent event) {
		try {
			SmartFoxManager.getInstance().notifyHandlers(event);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a05 with the user id. The a05 reply is read by handleWaitResult as an id and one
	 * result byte.
	 */
	public void sendWait(final int userId) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(userId);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a05", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServerEvent(final BaseEvent event) {
		// Only events of type "extensionResponse" are decoded; other event types that reach this
		// handler are ignored.
		if (event.getType().equalsIgnoreCase("extensionResponse")) {
			try {
				// Catching here means one malformed reply is dropped without stopping later ones.
				dispatchCommand(event);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends a03 with the 4-byte user id. The a03 reply carries an id, a result and a relation.
	 */
	public void sendFriendRequest(final int userId) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(userId);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a03", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a04 with the user id. The reply goes to handleAcceptResult.
	 */
	public void sendAccept(final int userId) {
		try {
			final ISFSObject objOut = new SFSObject();
			final ByteArray data = new ByteArray();
			data.writeInt(userId);
			objOut.putByteArray("d", data.getBytes());
			SmartFoxManager.getInstance().sendExtension("a04", objOut);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
