/*
 * After a successful registration it shows a fixed notice and copies the registered username and
 * password into the login fields. It then switches from the register box to the login panel and
 * clears the register form.
 */
package com.dralato.chan;

import android.view.View;

class LoginRegisterSuccessRunnable implements Runnable {
	final LoginActivity activity;

	LoginRegisterSuccessRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showNoticeMessage("\u0110\u0103ng k\u00ed th\u00e0nh c\u00f4ng, b\u1ea1n c\u00f3 th\u1ec3 \u0111\u0103ng nh\u1eadp");
		activity.usernameInput.setText(activity.username);
		activity.passwordInput.setText(activity.password);
		activity.loginPanel.setVisibility(View.VISIBLE);
		activity.registerBox.setVisibility(View.GONE);
		activity.clearRegisterForm();
	}
}
