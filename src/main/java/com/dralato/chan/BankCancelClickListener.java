package com.dralato.chan;

import android.content.DialogInterface;

class BankCancelClickListener implements DialogInterface.OnClickListener {
	final NganHangActivity activity;

	BankCancelClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.exitToServerChoice();
	}
}
