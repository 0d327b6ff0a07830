/*
 * Shows the stored message as a long toast, centered on screen with zero x and y offsets, in the
 * login activity when run.
 */
package com.dralato.chan;

import android.view.Gravity;
import android.widget.Toast;

class LoginCenterToastRunnable implements Runnable {
	final LoginActivity activity;
	private final String message;

	LoginCenterToastRunnable(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
