/*
 * Touch handler for the bet view's OK button. It darkens the button on press, then clears the
 * filter and calls confirmBet on release.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class OkTouchListener implements View.OnTouchListener {
	final PlayBoardActivity activity;

	OkTouchListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activity.betView.getBtnOk().setColorFilter(
					ColorFilters.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.betView.getBtnOk().setColorFilter(null);
			activity.confirmBet();
			break;
		default:
			break;
		}
		// Returning true for ACTION_DOWN is what lets ACTION_UP, which confirms the bet, reach
		// this listener.
		return true;
	}
}
