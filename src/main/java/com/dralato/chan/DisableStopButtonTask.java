package com.dralato.chan;

/**
 * Disables stopButton and is undone by EnableStopButtonTask. It touches a view, so it runs on the
 * UI thread.
 */
class DisableStopButtonTask implements Runnable {
	final PlayBoardActivity activity;

	DisableStopButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.stopButton.setEnabled(false);
	}
}
