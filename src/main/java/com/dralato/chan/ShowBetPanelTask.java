/*
 * Shows the bet view, creating it on first use, after loading it with a PlayerState built from the
 * activity's current bet settings.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.model.PlayerState;

class ShowBetPanelTask implements Runnable {
	final PlayBoardActivity activity;

	ShowBetPanelTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.betView == null) {
			activity.createSetCuocView();
		}
		// PlayerState takes its values in this order: isSmallRange, isCashBet, turnTimeLimit,
		// betAmount, isWideRange.
		activity.betView.setCuoc(new PlayerState(activity.isSmallRange,
				activity.isCashBet, activity.turnTimeLimit,
				activity.betAmount, activity.isWideRange));
		activity.betView.setVisibility(View.VISIBLE);
	}

}
