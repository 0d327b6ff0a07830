/*
 * On tap, refreshes the activity's UI state first and then shows the password dialog.
 */
package com.dralato.chan;

import android.view.View;

class PasswordClickListener implements View.OnClickListener {
	PasswordClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.showPasswordDialog();
	}
	final PlayBoardActivity activity;
}
