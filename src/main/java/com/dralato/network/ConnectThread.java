/*
 * Runs SmartFox connect for the given host and port on a separate thread, so
 * SmartFoxManager.connectTo returns while the connection is still being made.
 */
package com.dralato.network;

import sfs2x.client.SmartFox;

class ConnectThread extends Thread {
	
	final SmartFoxManager manager;
	private final SmartFox connection;
	private final String host;
	private final int port;

	ConnectThread(SmartFoxManager manager, final SmartFox sfs, final String host,
			final int port) {
		this.manager = manager;
		this.connection = sfs;
		this.host = host;
		this.port = port;
	}

	/**
	 * Connects to remote host.
	 */
	@Override
	public void run() {
		connection.connect(host, port);
	}

}
