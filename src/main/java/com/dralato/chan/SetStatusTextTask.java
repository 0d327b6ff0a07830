/*
 * Puts the given message into betSummaryText when run.
 */
package com.dralato.chan;

class SetStatusTextTask implements Runnable {
	final PlayBoardActivity activity;
	private final String message;

	SetStatusTextTask(final PlayBoardActivity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		activity.betSummaryText.setText(message);
	}
}
