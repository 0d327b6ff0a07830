/*
 * Empties the password field and sends an empty string through sendName, the same call
 * PasswordOkClickListener uses.
 */
package com.dralato.chan;

import android.view.View;

class PasswordClearClickListener implements View.OnClickListener {
	PasswordClearClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordView.getTxtPass().setText("");
		activity.gameClient.sendName("");
	}
	final PlayBoardActivity activity;
}
