package com.dralato.chan;

/**
 * Re-enables stopButton after DisableStopButtonTask. It touches a view, so it runs on the UI
 * thread.
 */
class EnableStopButtonTask implements Runnable {
	final PlayBoardActivity activity;

	EnableStopButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.stopButton.setEnabled(true);
	}
}
