/*
 * Shows the stored message on the register screen, then hides the register loading indicator, when
 * run.
 */
package com.dralato.chan;

class LoginMessageRunnable implements Runnable {
	final LoginActivity activity;
	private final String message;

	LoginMessageRunnable(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showRegisterMessage(message);
		activity.hideRegisterLoadingOnUi();
	}
}
