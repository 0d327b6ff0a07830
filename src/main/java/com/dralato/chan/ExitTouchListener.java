/*
 * Tints and clears the ImageView given to the constructor, which need not be the touched view v; v
 * itself is not read. Release calls confirmExit on the activity.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

/**
 * Tints button while the finger is down. On release it asks for exit confirmation.
 */
class ExitTouchListener implements View.OnTouchListener {
	ExitTouchListener(PlayBoardActivity activity, ImageView button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				button.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				button.setColorFilter(null);
				activity.confirmExit();
				break;
		}
		// Returning true for every action keeps the rest of the gesture coming here.
		return true;
	}
	final PlayBoardActivity activity;
	private final ImageView button;
}
