package com.dralato.chan;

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
		activity.loginLoading.setVisibility(8);
		activity.showNoticeMessage(message);
	}
}
