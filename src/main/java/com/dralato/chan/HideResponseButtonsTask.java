/*
 * Runnable that hides the u, fold and chiu buttons and stops animations on u and chiu, undoing
 * ShowResponseButtonsTask.
 */
package com.dralato.chan;

import android.view.View;

class HideResponseButtonsTask implements Runnable {
	HideResponseButtonsTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uButton.setVisibility(View.GONE);
		activity.foldButton.setVisibility(View.GONE);
		activity.chiuButton.setVisibility(View.GONE);
		activity.uButton.clearAnimation();
		activity.chiuButton.clearAnimation();
	}
	final PlayBoardActivity activity;
}
