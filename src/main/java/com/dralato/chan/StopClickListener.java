package com.dralato.chan;

import android.view.View;

/**
 * Refreshes the UI first, then asks whether to stop after this hand (xin thôi).
 */
class StopClickListener implements View.OnClickListener {
	StopClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.runOnUiThread(new ConfirmQuitTask(activity));
	}
	final PlayBoardActivity activity;
}
