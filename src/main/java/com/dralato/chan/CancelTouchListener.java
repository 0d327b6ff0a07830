/*
 * Touch handler for the invite view's cancel button. It darkens the button on press, restores it
 * on release and then opens the choice dialog.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class CancelTouchListener implements View.OnTouchListener {

	final PlayBoardActivity activity;

	CancelTouchListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activity.inviteView.getButtonCancel().setColorFilter(
					ColorFilters
							.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.inviteView.getButtonCancel().setColorFilter(
					null);
			activity.openChoiceDialog();

			break;
		default:
			break;
		}
		// Always consumes the event so the later ACTION_UP of the same gesture is delivered here.
		return true;
	}
}
