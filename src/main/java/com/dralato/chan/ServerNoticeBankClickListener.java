/*
 * Used by ChoiceServerActivity: hides its notice view, then opens the bank screen.
 */
package com.dralato.chan;

import android.view.View;

class ServerNoticeBankClickListener implements View.OnClickListener {
	ServerNoticeBankClickListener(ChoiceServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		activity.openBankScreen();
	}
	final ChoiceServerActivity activity;
}
