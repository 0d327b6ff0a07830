/*
 * Hides gaButton and gaText when serverId is 5 or 6 and shows them for any other id, so every run
 * sets both views.
 */
package com.dralato.chan;

import android.view.View;

class ToggleViewsRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ToggleViewsRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		if (activity.serverId == 5 || activity.serverId == 6) {
			activity.gaButton.setVisibility(View.GONE);
			activity.gaText.setVisibility(View.GONE);
		} else {
			activity.gaButton.setVisibility(View.VISIBLE);
			activity.gaText.setVisibility(View.VISIBLE);
		}
	}

}
