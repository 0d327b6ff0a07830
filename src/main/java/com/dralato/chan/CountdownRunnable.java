/*
 * A one-second countdown that reposts itself: each run shows countdownValue, recenters the text,
 * decrements the value and posts itself again, stopping at zero.
 */
package com.dralato.chan;

class CountdownRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	CountdownRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		try {
			// Starting from 3, it shows 3, 2 and 1; the fourth run finds 0 and posts nothing more.
			if (activity.countdownValue != 0) {
				activity.countdownText.a(String
						.valueOf(activity.countdownValue));
				activity.centerTimerText();
				activity.countdownValue = activity.countdownValue - 1;
				activity.uiHandler.postDelayed(this, 1000);
			} else {
				activity.countdownText.b(false);
				activity.timerSprite.b(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
