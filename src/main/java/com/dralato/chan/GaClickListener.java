/*
 * On tap, refreshes the activity's UI state first and then opens the ga dialog.
 */
package com.dralato.chan;

import android.view.View;

class GaClickListener implements View.OnClickListener {
	GaClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.openGaDialog();
	}
	final PlayBoardActivity activity;
}
