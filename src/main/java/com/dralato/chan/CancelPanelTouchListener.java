/*
 * Touch handler for the bet view's cancel button. It darkens the button by -30 brightness on
 * press, then clears the filter and opens the choice dialog on release.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class CancelPanelTouchListener implements
		View.OnTouchListener {
	final PlayBoardActivity activity;

	CancelPanelTouchListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activity.betView.getButtonCancel().setColorFilter(
					ColorFilters
							.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.betView.getButtonCancel().setColorFilter(
					null);
			activity.openChoiceDialog();
			break;
		default:
			break;
		}
		// Returns true for every action so the view keeps receiving the gesture; returning false
		// on ACTION_DOWN would stop ACTION_UP from arriving.
		return true;
	}
}
