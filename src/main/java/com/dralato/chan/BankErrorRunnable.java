/*
 * Deferred call that passes the stored message to the bank activity's showDialog when run.
 */
package com.dralato.chan;

class BankErrorRunnable implements Runnable {
	final NganHangActivity activity;
	private final String message;

	BankErrorRunnable(NganHangActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showDialog(message);
	}
}
