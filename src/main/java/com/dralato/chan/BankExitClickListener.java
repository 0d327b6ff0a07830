/*
 * Dialog button handler that leaves the bank screen for server choice, whichever button was
 * pressed.
 */
package com.dralato.chan;

import android.content.DialogInterface;

class BankExitClickListener implements DialogInterface.OnClickListener {
	final NganHangActivity activity;

	BankExitClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exitToServerChoice();
	}
}
