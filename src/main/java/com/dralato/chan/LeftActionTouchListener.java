/*
 * Darkens the left action button while pressed and, on release, clears the tint and calls
 * onActionLeftClick on the activity.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LeftActionTouchListener implements View.OnTouchListener {
	LeftActionTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.leftActionButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.leftActionButton.setColorFilter(null);
				activity.onActionLeftClick();
				break;
		}
		// Consuming every event keeps the up event arriving here after the down.
		return true;
	}
	final PlayBoardActivity activity;
}
