/*
 * Shows the invite view with the given player list, creating the view on first use, unless the
 * reconnect view is on screen.
 */
package com.dralato.chan;

import android.view.View;

import java.util.List;

class ShowPopupTask implements Runnable {
	final PlayBoardActivity activity;
	private final List list;

	ShowPopupTask(final PlayBoardActivity activity, final List list) {
		this.activity = activity;
		this.list = list;
	}

	public void run() {
		// While reconnectView exists and is VISIBLE, nothing happens and the list is dropped.
		if (activity.reconnectView != null
				&& activity.reconnectView.getVisibility() == View.VISIBLE) {
		} else {
			if (activity.inviteView == null) {
				activity.createInviteView();
			}
			activity.inviteView.showPlayers(list, activity.gameClient,
					activity.betAmount, activity.turnTimeLimit);
			activity.inviteView.setVisibility(View.VISIBLE);
		}
	}
}
