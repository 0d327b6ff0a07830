package com.dralato.chan;

/**
 * Re-enables stopButton after DisableSendButtonTask. It touches a view, so it runs on the UI
 * thread.
 */
class EnableSendButtonTask implements Runnable {
	final PlayBoardActivity activity;

	EnableSendButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.stopButton.setEnabled(true);
	}
}
