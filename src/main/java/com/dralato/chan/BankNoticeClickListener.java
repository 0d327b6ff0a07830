/*
 * On tap, hides the notice first, then asks the activity to leave for the bank screen.
 */
package com.dralato.chan;

import android.view.View;

class BankNoticeClickListener implements View.OnClickListener {
	BankNoticeClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		activity.leaveToBank();
	}
	final PlayBoardActivity activity;
}
