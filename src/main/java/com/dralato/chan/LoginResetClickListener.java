package com.dralato.chan;

import android.view.View;

class LoginResetClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginResetClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		activity.openStoreForUpdate();
	}
}
