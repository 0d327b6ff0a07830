/*
 * Runnable that shows the fold and u buttons and starts the activity's zoom-in animation on u;
 * HideResponseButtonsTask clears it.
 */
package com.dralato.chan;

import android.view.View;

class ShowResponseButtonsTask implements Runnable {
	ShowResponseButtonsTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.foldButton.setVisibility(View.VISIBLE);
		activity.uButton.setVisibility(View.VISIBLE);
		activity.uButton.startAnimation(activity.zoomInAnim);
	}
	final PlayBoardActivity activity;
}
