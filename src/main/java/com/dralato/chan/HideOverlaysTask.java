/*
 * Hides the ga, bet and invite views with GONE. Each is null-checked because those views are
 * created only on first use and may not exist yet.
 */
package com.dralato.chan;

import android.view.View;

class HideOverlaysTask implements Runnable {
	final PlayBoardActivity activity;

	HideOverlaysTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.gaView != null) {
			activity.gaView.setVisibility(View.GONE);
		}
		if (activity.betView != null) {
			activity.betView.setVisibility(View.GONE);
		}
		if (activity.inviteView != null) {
			activity.inviteView.setVisibility(View.GONE);
		}
	}
}
