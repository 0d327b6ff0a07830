/*
 * Runs SmartFox connect to the given host and port on its own thread once started; calling run
 * directly would connect on the caller's thread instead.
 */
package com.dralato.chan;

import sfs2x.client.SmartFox;

class SmartFoxConnectThread extends Thread {
	final ChoiceServerActivity activity;
	private final SmartFox smartFox;
	private final String host;
	private final int port;

	SmartFoxConnectThread(ChoiceServerActivity activity, SmartFox smartFox, String host, int port) {
		this.activity = activity;
		this.smartFox = smartFox;
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		this.smartFox.connect(this.host, this.port);
	}
}
