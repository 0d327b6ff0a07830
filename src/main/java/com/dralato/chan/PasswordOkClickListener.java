/*
 * Sends the typed password through sendName.
 */
package com.dralato.chan;

import android.view.View;

class PasswordOkClickListener implements View.OnClickListener {
	PasswordOkClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming drops surrounding spaces, so "  ab " is sent as "ab" and an all-space entry as
		// empty.
		String pass = activity.passwordView.getTxtPass().getText().toString().trim();
		activity.gameClient.sendName(pass);
	}
	final PlayBoardActivity activity;
}
