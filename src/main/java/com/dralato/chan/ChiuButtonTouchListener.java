/*
 * Darkens the chiu button while pressed; on release it clears the tint, sends the end-of-round
 * message through the activity, and hides the button.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class ChiuButtonTouchListener implements View.OnTouchListener {
	ChiuButtonTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.chiuButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.chiuButton.setColorFilter(null);
				activity.sendEndRound();
				// Removing the button after the send keeps it from being pressed again.
				activity.chiuButton.setVisibility(View.GONE);
				break;
		}
		return true;
	}
	final PlayBoardActivity activity;
}
