/*
 * Runnable that sets the begin button GONE; ShowBeginButtonTask makes it visible again.
 */
package com.dralato.chan;

import android.view.View;

class HideBeginButtonTask implements Runnable {
	HideBeginButtonTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.beginButton.setVisibility(View.GONE);
	}
	final PlayBoardActivity activity;
}
