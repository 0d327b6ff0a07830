package com.dralato.network;

import com.dralato.model.Attachment;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.LogoutRequest;
import sfs2x.client.requests.PublicMessageRequest;

/**
 * Quản lý các kết nối đến server smartfox
 * 
 */
public class SmartFoxManager implements IEventListener {

	/**
	 * Created lazily in getInstance without synchronization, so the first call should come from
	 * one thread.
	 */
	private static SmartFoxManager instance;

	private static final boolean debug = false;

	private SmartFox smartFox;

	private Attachment config;
	private LoginRequest loginRequest;
	private ExtensionRequest extensionRequest;
	/**
	 * While queueing is true, dispatch stores events here in arrival order; flushQueue replays
	 * them.
	 */
	public Queue<BaseEvent> eventQueue = new ConcurrentLinkedQueue<BaseEvent>();
	public boolean queueing = false;
	public String currentRoom;

	private List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();

	private SmartFoxManager() {
	}

	public static SmartFoxManager getInstance() {
		if (instance == null) {
			instance = new SmartFoxManager();
		}

		return instance;
	}

	/**
	 * Connects to the remote host.
	 */
	private void connectTo(final String host, final int port) {
		SmartFox sfs = getSmartFox();

		// The result arrives later as a "connection" event, not as a return value.
		new ConnectThread(this, sfs, host, port).start();
	}

	/**
	 * Sets the SmartFox listeners.
	 */
	private void addListeners() {

		// Before init creates the SmartFox instance this does nothing, so no events are received.
		if (smartFox != null) {
			// connection events
			getSmartFox().addEventListener("connection", this);
			getSmartFox().addEventListener("connectionAttemptHttp",
					this);
			getSmartFox().addEventListener("socketError", this);
			getSmartFox().addEventListener("connectionLost", this);

			// extension response
			getSmartFox().addEventListener("extensionResponse", this);

			// chat
			getSmartFox().addEventListener("publicMessage", this);

			// user
			getSmartFox().addEventListener("login", this);

			// zone
			getSmartFox().addEventListener("roomJoin", this);
			getSmartFox().addEventListener("roomJoinError", this);

			// login
			getSmartFox().addEventListener("login", this);
			getSmartFox().addEventListener("loginError", this);

			// miscellaneous
			getSmartFox().addEventListener("pingPong", this);

			// room
			getSmartFox().addEventListener("userEnterRoom", this);
			getSmartFox().addEventListener("userExitRoom", this);

		}
	}

	/**
	 * Mất kết nối
	 */
	private void fireConnectionLost() {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			// LobbyClient reads "reason" without a null check, so one is always supplied. This
			// event goes straight to the handlers and bypasses the queue.
			params.put("reason", "unknown");
			BaseEvent event = new BaseEvent("connectionLost", params);
			notifyHandlers(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Khởi tạo smartfox
	 * 
	 * @param config
	 */
	public void init(Attachment config) {
		this.config = config;
		// Set before creating SmartFox so host lookup prefers IPv4 addresses.
		System.setProperty("java.net.preferIPv6Addresses", "false");

		smartFox = new SmartFox(debug);
		addListeners();

		// The host comes from getTitle and the port from getId.
		connectTo(config.getTitle(), config.getId());
	}

	/**
	 * Thêm trình xử lý sự kiện
	 * 
	 * @param handler
	 *            Trình xử lý sự kiện
	 */
	public void addHandler(EventHandler handler) {
		if (!handlers.contains(handler))
			handlers.add(handler);
	}

	/***
	 * Gửi tin nhắn đến server
	 * 
	 * @param message
	 *            Tin nhắn gửi
	 */
	public void sendMessage(String message) {
		if (smartFox != null) {
			if (smartFox.isConnected()) {
				smartFox.send(new PublicMessageRequest(message));
			} else {
				fireConnectionLost();
			}
		}
	}

	/**
	 * Gửi yêu cầu mở rộng
	 */
	public void sendExtension(String cmd, ISFSObject params) {
		if (smartFox != null) {
			if (smartFox.isConnected()) {
				// The last command "2" request is kept so sendExtensionRequest can resend it after
				// reconnecting.
				if (cmd.equalsIgnoreCase("2"))
					extensionRequest = new ExtensionRequest(cmd, params);
				smartFox.send(new ExtensionRequest(cmd, params));
			} else {
				// When not connected the request is dropped, and handlers get a synthetic
				// connectionLost instead.
				fireConnectionLost();
			}
		}
	}

	/**
	 * Đăng nhập vào game
	 * 
	 * @param name
	 *            Tên người dùng
	 * @param password
	 *            Mật khẩu
	 * @param zone
	 *            Zone để login
	 * @param params
	 *            Tham số phụ thêm
	 */
	public void login(String name, String password, String zone,
			ISFSObject params) {
		// Kept for relogin. Before init or after disconnect smartFox is null and this throws.
		loginRequest = new LoginRequest(name, password, zone, params);
		smartFox.send(loginRequest);
	}

	/**
	 * Gửi thông báo client-server
	 */
	public void notifyHandlers(BaseEvent event) throws SFSException {
		if (event != null) {
			if (handlers != null) {
				// Iterates a snapshot, so a handler added during dispatch is not called for this
				// event.
				for (EventHandler handler : handlers) {
					handler.onServerEvent(event);
				}
			}
		}
	}

	public void clearHandlers() {
		handlers.clear();
	}

	/**
	 * kết nối lại
	 */
	public void reconnect() {
		// The previous client is disconnected and loses its listeners before init replaces it.
		if (smartFox != null) {
			smartFox.removeAllEventListeners();
			smartFox.disconnect();
		}
		init(config);
	}

	/**
	 * đăng nhập lại
	 */
	public void relogin() {
		if (smartFox != null) {
			if (loginRequest != null) {
				smartFox.send(loginRequest);
			}
		}
	}

	@Override
	public void dispatch(final BaseEvent event) throws SFSException {
		// Queued events are not delivered until flushQueue runs.
		if (queueing)
			eventQueue.add(event);
		else
			notifyHandlers(event);
	}

	public void sendExtensionRequest() {
		if (smartFox != null && extensionRequest != null) {
			if (smartFox.isConnected()) {
				smartFox.send(extensionRequest);
			}
		}
	}

	/**
	 * Kiểm tra kết nối smartfox
	 * 
	 * @return true nếu đang kết nối
	 */
	public boolean isConnected() {
		return smartFox != null ? smartFox.isConnected() : false;
	}

	/**
	 * Đăng xuất
	 */
	public void logout() {
		smartFox.send(new LogoutRequest());
	}

	/**
	 * Ngắt kết nối
	 */
	public void disconnect() {
		if (smartFox != null) {
			// Listeners are removed first so the library's own disconnect event does not reach the
			// handlers.
			smartFox.removeAllEventListeners();

			smartFox.enableLagMonitor(false);
			smartFox.disconnect();

			// After this, isConnected returns false and sends are ignored until init runs.
			smartFox = null;
			queueing = false;
		}
	}

	/**
	 * Lấy ra zone hiện tại
	 */
	public String getCurrentZone() {
		// Throws a NullPointerException before init or after disconnect.
		return smartFox.getCurrentZone();
	}

	public void flushQueue() {
		// Cleared before replay, so events arriving meanwhile go straight to the handlers. If a
		// handler throws, the rest of the queue is dropped.
		queueing = false;
		currentRoom = "";

		if (eventQueue != null && !eventQueue.isEmpty()) {
			try {
				BaseEvent e;
				while ((e = eventQueue.poll()) != null) {
					notifyHandlers(e);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			eventQueue.clear();
		}
	}

	public SmartFox getSmartFox() {
		return smartFox;
	}

	/**
	 * Kiểm tra lag mạng
	 */
	public void startLagMonitor() {
		// Stopped first so the monitor restarts with these settings even if it is already running.
		stopLagMonitor();
		if (smartFox != null) {
			smartFox.enableLagMonitor(true, 1000, 10);
		}
	}

	public void stopLagMonitor() {
		if (smartFox != null) {
			smartFox.enableLagMonitor(false);
		}
	}
}
