/*
 * Runnable that swaps the bet table view out for the bet box; on server id 6 it also hides the
 * setting and ga controls.
 */
package com.dralato.chan;

import android.view.View;

class ShowBetBoxTask implements Runnable {
	ShowBetBoxTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.betTableView.setVisibility(View.GONE);
		activity.betBoxView.setVisibility(View.VISIBLE);
		if (activity.serverId == 6) {
			activity.settingButton.setVisibility(View.GONE);
			activity.gaButton.setVisibility(View.GONE);
			activity.gaText.setVisibility(View.GONE);
		}
	}
	final PlayBoardActivity activity;
}
