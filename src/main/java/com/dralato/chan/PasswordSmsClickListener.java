package com.dralato.chan;

import android.view.View;

	/**
	 * Opens the password SMS for the bound code, then hides the notice view.
	 */
	class PasswordSmsClickListener implements View.OnClickListener {
		final ChoiceServerActivity activity;

		private final int smsCode;

		PasswordSmsClickListener(ChoiceServerActivity choiceServerActivity, int smsCode) {
			activity = choiceServerActivity;
			this.smsCode = smsCode;
		}

		@Override
		public void onClick(View v) {
			activity.sendSmsMkt(smsCode);
			activity.noticeView.hide();
		}
	}
