/*
 * Runnable that writes a title into the config text view, then refreshes the reconnect view when
 * one exists.
 */
package com.dralato.chan;

class ConfigTextTask implements Runnable {
	ConfigTextTask(PlayBoardActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public void run() {
		activity.configText.setText(this.title);
		if(activity.reconnectView != null) {
			activity.reconnectView.refresh();
		}
	}
	final PlayBoardActivity activity;
	private final String title;
}
