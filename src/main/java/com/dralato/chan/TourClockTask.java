/*
 * Drives the tournament timer shown in timeTourLayout on uiHandler.
 */
package com.dralato.chan;

import android.view.View;

class TourClockTask implements Runnable {
	final PlayBoardActivity activity;

	TourClockTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Counts tourSecondsLeft down one per second by reposting itself. At 0 it stops and hides the
	 * timer.
	 */
	public void run() {
		if (activity.tourSecondsLeft == 0) {
			activity.isTimedGame = false;
			activity.timeTourLayout.setVisibility(View.GONE);
			// Removes pending callbacks for the tourClockTask field, so no further tick runs.
			activity.uiHandler.removeCallbacks(activity.tourClockTask);
		} else {
			// A negative count is neither decremented nor stops the loop; the display and
			// reposting go on.
			if (activity.tourSecondsLeft > 0) {
				if (activity.pendingFlag) {
					// With pendingFlag set, the timer becomes visible only once 90 seconds or
					// fewer remain.
					if (activity.tourSecondsLeft <= 90) {
						activity.timeTourLayout.setVisibility(View.VISIBLE);
					}
				} else {
					activity.timeTourLayout.setVisibility(View.VISIBLE);
				}
				activity.tourSecondsLeft--;
			}
			// The count is shown after the decrement; for example, 125 becomes 124 and shows
			// "2:4s", since seconds are not zero-padded.
			final int min = activity.tourSecondsLeft / 60;
			final int sec = activity.tourSecondsLeft % 60;
			activity.timeTourText.setText(min+":"+sec+"s");
			activity.uiHandler.postDelayed(this, 1000);
		}
	}
}
