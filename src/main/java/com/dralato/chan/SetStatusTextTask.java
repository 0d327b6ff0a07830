package com.dralato.chan;

/**
 * Sets the bet summary text from a Runnable so the call can be queued.
 */
class SetStatusTextTask implements Runnable {
	final PlayBoardActivity activity;
	private final String message;

	SetStatusTextTask(final PlayBoardActivity pbactivity, final String message) {
		this.activity = pbactivity;
		this.message = message;
	}

	public void run() {
		activity.betSummaryText.setText(message);
	}
}
