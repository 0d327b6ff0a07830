package com.dralato.chan;

/**
 * Disables stopButton and is undone by EnableSendButtonTask. It touches a view, so it runs on the
 * UI thread.
 */
class DisableSendButtonTask implements Runnable {
	final PlayBoardActivity activity;

	DisableSendButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.stopButton.setEnabled(false);
	}
}
