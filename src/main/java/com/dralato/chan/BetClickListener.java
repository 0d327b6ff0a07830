/*
 * On tap, refreshes the activity's UI state first and then opens the bet dialog.
 */
package com.dralato.chan;

import android.view.View;

class BetClickListener implements View.OnClickListener {
	BetClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.openBetDialog();
	}
	final PlayBoardActivity activity;
}
