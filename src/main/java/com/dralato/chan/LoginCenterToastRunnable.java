package com.dralato.chan;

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
		Toast toast = Toast.makeText(activity, message, 1);
		toast.setGravity(17, 0, 0);
		toast.show();
	}
}
