package com.dralato.chan;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final PlayBoardActivity activity;

	DismissClickListener(final PlayBoardActivity pbactivity) {
		this.activity = pbactivity;
	}

	/**
	 * Makes the game client call before the notice view call.
	 */
	public void onClick(final View v) {
		activity.gameClient.h();
		activity.noticeView.a();
	}

}
