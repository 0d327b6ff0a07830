/*
 * Click handler that only hides the bank activity's notice view; the clicked view is not read.
 */
package com.dralato.chan;

import android.view.View;

class BankNoticeCloseClickListener implements View.OnClickListener {
	final NganHangActivity activity;

	BankNoticeCloseClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
	}
}
