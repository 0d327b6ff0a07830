/*
 * Flips betBoxView between VISIBLE and GONE.
 */
package com.dralato.chan;

import android.view.View;

class ToggleBetBoxTask implements Runnable {
	final PlayBoardActivity activity;

	ToggleBetBoxTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// A view in the INVISIBLE state matches neither branch and stays INVISIBLE.
		if (activity.betBoxView.getVisibility() == View.VISIBLE) {
			activity.betBoxView.setVisibility(View.GONE);
		} else if (activity.betBoxView.getVisibility() == View.GONE) {
			activity.betBoxView.setVisibility(View.VISIBLE);
		}
	}
}
