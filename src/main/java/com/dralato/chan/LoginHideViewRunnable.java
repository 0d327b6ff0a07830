/*
 * Hides the login activity's registerLoading view, removing it from layout, when run.
 */
package com.dralato.chan;

import android.view.View;

class LoginHideViewRunnable implements Runnable {
	final LoginActivity activity;

	LoginHideViewRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.registerLoading.setVisibility(View.GONE);
	}
}
