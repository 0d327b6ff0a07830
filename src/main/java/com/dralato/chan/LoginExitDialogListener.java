/*
 * Dialog button handler that cancels the dialog and then finishes the login activity, closing that
 * screen.
 */
package com.dralato.chan;

import android.content.DialogInterface;

class LoginExitDialogListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	LoginExitDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		activity.finish();
	}
}
