package com.dralato.network;

// Retries the reconnect while not logged in, up to 30 attempts.
class RetryTask implements Runnable {
	final GameClient owner;

	RetryTask(final GameClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The count is raised before startReconnect, so an attempt counts even if that call
		// throws.
		if (!owner.loggedIn && (owner.reconnectCount <= owner.maxReconnects)) {
			owner.reconnectCount++;
			owner.startReconnect();
		}
	}
}
