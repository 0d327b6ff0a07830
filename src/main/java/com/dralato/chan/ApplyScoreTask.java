/*
 * Turns the center display toward an opponent: it gets the rotation angle from the local seat
 * location to the opponent's location and passes it to animateCenterMove.
 */
package com.dralato.chan;

import com.dralato.model.Match;
import com.dralato.util.LocationRotation;

class ApplyScoreTask implements Runnable {
	final PlayBoardActivity activity;
	private final Match opp;

	ApplyScoreTask(final PlayBoardActivity activity, final Match opp) {
		this.activity = activity;
		this.opp = opp;
	}

	public void run() {
		int rotateOppBet = LocationRotation.getRotationAngle(
				activity.currentSeatLocation, opp.getLocation());
		activity.animateCenterMove(rotateOppBet);

	}
}
