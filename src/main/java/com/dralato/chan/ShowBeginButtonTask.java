/*
 * Runnable that makes the begin button visible again after HideBeginButtonTask.
 */
package com.dralato.chan;

import android.view.View;

class ShowBeginButtonTask implements Runnable {
	ShowBeginButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.beginButton.setVisibility(View.VISIBLE);
	}
	final PlayBoardActivity activity;
}
