/*
 * On tap, hides the login notice view and then calls openStoreForUpdate.
 */
package com.dralato.chan;

import android.view.View;

class LoginUpdateClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginUpdateClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		activity.openStoreForUpdate();
	}
}
