package com.dralato.chan;

import android.view.View;

class BankPasswordSmsClickListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	private final int index;
	
	BankPasswordSmsClickListener(NganHangActivity act, int pos) {
		activity = act;
		index = pos;
	}
	@Override
	public void onClick(View v) {
		// The password SMS is opened for this code before the notice view is hidden.
		activity.sendSmsMkt(index);
		activity.noticeView.hide();
	}

}
