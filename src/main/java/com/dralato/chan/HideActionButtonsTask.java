/*
 * Runnable that removes both the left and right action buttons from layout by setting them GONE.
 */
package com.dralato.chan;

import android.view.View;

class HideActionButtonsTask implements Runnable {
	HideActionButtonsTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.leftActionButton.setVisibility(View.GONE);
		activity.rightActionButton.setVisibility(View.GONE);
	}
	final PlayBoardActivity activity;
}
