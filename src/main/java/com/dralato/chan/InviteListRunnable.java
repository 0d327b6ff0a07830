package com.dralato.chan;

import android.view.View;

/**
 * Shows the invite view, creating it on first use. Touches views, so it must run on the UI thread.
 */
class InviteListRunnable implements Runnable {
	InviteListRunnable(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.inviteView == null) {
			activity.createInviteView();
		}
		activity.inviteView.setVisibility(View.VISIBLE);
	}
	final PlayBoardActivity activity;
}
