/*
 * Dialog button handler that dismisses the bank activity's alertDialog, whichever button was
 * pressed and whichever dialog fired it.
 */
package com.dralato.chan;

import android.content.DialogInterface;

class BankDismissClickListener implements DialogInterface.OnClickListener {
	final NganHangActivity activity;

	BankDismissClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alertDialog.dismiss();
	}
}
