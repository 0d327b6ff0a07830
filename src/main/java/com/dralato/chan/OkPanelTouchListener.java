/*
 * Touch handler for the ga view's OK button. It darkens the button on press, then clears the
 * filter and calls confirmGa on release.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class OkPanelTouchListener implements View.OnTouchListener {
	final PlayBoardActivity activity;

	OkPanelTouchListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activity.gaView.getBtnOk().setColorFilter(
					ColorFilters.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.gaView.getBtnOk().setColorFilter(null);
			activity.confirmGa();
			break;
		default:
			break;
		}
		// Consuming every action keeps ACTION_UP coming to this listener after ACTION_DOWN.
		return true;
	}
}
