/*
 * On tap, asks the activity to request a round start; no state is kept here.
 */
package com.dralato.chan;

import android.view.View;

class RoundStartClickListener implements View.OnClickListener {
	RoundStartClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestRoundStart();
	}
	final PlayBoardActivity activity;
}
