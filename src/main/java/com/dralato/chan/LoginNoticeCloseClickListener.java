/*
 * Closes the login screen's notice view when its button is tapped; nothing else happens.
 */
package com.dralato.chan;

import android.view.View;

class LoginNoticeCloseClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginNoticeCloseClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
	}
}
