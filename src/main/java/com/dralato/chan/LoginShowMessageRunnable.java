/*
 * Deferred call that shows the stored message as a notice in the login activity when run.
 */
package com.dralato.chan;

class LoginShowMessageRunnable implements Runnable {
	final LoginActivity activity;
	private final String message;

	LoginShowMessageRunnable(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showNoticeMessage(message);
	}
}
