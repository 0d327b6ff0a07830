/*
 * Timeout check for login. Unless loginTimedOut has been set by a finished request, it cancels
 * loginTask with interruption, hides the login loading view, shows a fixed notice and re-enables
 * the inputs.
 */
package com.dralato.chan;

import android.view.View;

class LoginTimeoutRunnable implements Runnable {
	final LoginActivity activity;

	LoginTimeoutRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.loginTimedOut) {
			return;
		}
		if (activity.loginTask != null) {
			activity.loginTask.cancel(true);
		}
		activity.loginLoading.setVisibility(View.GONE);
		activity.showNoticeMessage("L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng, vui lo\u0300ng th\u01b0\u0309 la\u0323i!!!");
		activity.enableLoginInputs();
	}
}
