/*
 * Clears the four message texts, requests the round start, then brings the bet table view to the
 * front and shows it.
 */
package com.dralato.chan;

import android.view.View;

class ResetBoardTask implements Runnable {
	final PlayBoardActivity activity;

	ResetBoardTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.messageText.setText("");
		activity.udeMessageText.setText("");
		activity.betTitleText.setText("");
		activity.pointText.setText("");
		activity.requestRoundStart();
		activity.betTableView.bringToFront();
		activity.betTableView.setVisibility(View.VISIBLE);
		// The auto-bet button is shown only when serverId is 1; otherwise its visibility is left
		// unchanged.
		if (activity.serverId == 1) {
			activity.autoBetButton.setVisibility(View.VISIBLE);
		}
	}
}
