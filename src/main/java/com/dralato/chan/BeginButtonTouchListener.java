/*
 * Darkens the begin button while a finger is down; on release it clears the tint and asks the
 * activity to start the game.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class BeginButtonTouchListener implements View.OnTouchListener {
	BeginButtonTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.beginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.beginButton.setColorFilter(null);
				activity.requestStartGame();
				break;
		}
		// Consuming the down event is what makes the up event arrive here.
		return true;
	}
	final PlayBoardActivity activity;
}
