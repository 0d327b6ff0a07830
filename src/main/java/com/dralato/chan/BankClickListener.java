package com.dralato.chan;

import android.view.View;

class BankClickListener implements View.OnClickListener {
	final NganHangActivity activity;

	BankClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
	}
}
