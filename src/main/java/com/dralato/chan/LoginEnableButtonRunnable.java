/*
 * Re-enables the login activity's register submit button when run.
 */
package com.dralato.chan;

class LoginEnableButtonRunnable implements Runnable {
	final LoginActivity activity;

	LoginEnableButtonRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.btnRegisterSubmit.setEnabled(true);
	}
}
