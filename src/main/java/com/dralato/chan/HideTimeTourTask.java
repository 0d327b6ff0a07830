/*
 * Runnable that sets the time tour layout GONE so it takes no space.
 */
package com.dralato.chan;

import android.view.View;

class HideTimeTourTask implements Runnable {
	HideTimeTourTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.timeTourLayout.setVisibility(View.GONE);
	}
	final PlayBoardActivity activity;
}
