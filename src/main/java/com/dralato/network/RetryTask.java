package com.dralato.network;

// Retries the reconnect while not disconnected, up to 30 attempts.
class RetryTask implements Runnable {
	final GameClient owner;

	RetryTask(final GameClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The count is raised before startReconnect, so an attempt counts even if that call
		// throws.
		if (!owner.disconnected && (owner.reconnectCount <= 30)) {
			owner.reconnectCount++;
			owner.startReconnect();
		}
	}
}
