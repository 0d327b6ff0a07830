package com.dralato.chan;

import android.view.View;

class ShowViewTask implements Runnable {
	final PlayBoardActivity activity;

	ShowViewTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only ever makes the settings box visible and never hides it.
	 */
	public void run() {
		activity.settingBoxView.setVisibility(View.VISIBLE);
	}
}
