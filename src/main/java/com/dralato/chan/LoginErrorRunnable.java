/*
 * Restores the login form after a failure: it re-enables the inputs, hides the loginLoading view
 * and shows the stored message as a notice.
 */
package com.dralato.chan;

import android.view.View;

class LoginErrorRunnable implements Runnable {
	final LoginActivity activity;
	private final String message;

	LoginErrorRunnable(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.enableLoginInputs();
		activity.loginLoading.setVisibility(View.GONE);
		activity.showNoticeMessage(message);
	}
}
