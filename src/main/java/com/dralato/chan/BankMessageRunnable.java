/*
 * Deferred call that shows the stored message through the bank activity's showDialog when run.
 */
package com.dralato.chan;

class BankMessageRunnable implements Runnable {
	final NganHangActivity activity;
	private final String message;

	BankMessageRunnable(NganHangActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showDialog(message);
	}
}
