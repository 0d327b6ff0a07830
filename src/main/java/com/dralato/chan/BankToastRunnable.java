/*
 * Shows the stored message as a long toast in the bank activity when run; being a Runnable, it can
 * be posted to the UI thread.
 */
package com.dralato.chan;

import android.widget.Toast;

class BankToastRunnable implements Runnable {
	final NganHangActivity activity;
	private final String message;

	BankToastRunnable(NganHangActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
