/*
 * Tapping the mail tab asks the table list activity to show box 2.
 */
package com.dralato.chan;

import android.view.View;

class MailTabClickListener implements View.OnClickListener {
	final ListTableActivity activity;

	MailTabClickListener(ListTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBox(2);
	}
}
