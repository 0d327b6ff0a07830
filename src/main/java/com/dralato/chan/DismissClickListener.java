package com.dralato.chan;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final PlayBoardActivity activity;

	DismissClickListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Confirms the code-34 notice to the game server ("102"), then hides it.
	 */
	public void onClick(final View v) {
		activity.gameClient.sendReady();
		activity.noticeView.hide();
	}

}
