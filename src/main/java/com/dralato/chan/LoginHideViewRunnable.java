package com.dralato.chan;

class LoginHideViewRunnable implements Runnable {
	final LoginActivity activity;

	LoginHideViewRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.registerLoading.setVisibility(8);
	}
}
