/*
 * Darkens an image view while it is pressed and, on release, removes the tint and calls
 * invitePlayers on the play board.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class PlayButtonTouchListener implements View.OnTouchListener {

	final PlayBoardActivity activity;
	
	private final ImageView view;
	PlayButtonTouchListener(PlayBoardActivity act, ImageView v) {
		activity = act;
		view = v;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			view.setColorFilter(null);
			activity.invitePlayers();
			break;

		default:
			break;
		}
		// Consuming DOWN as well keeps the rest of the gesture, including the UP that sends
		// invites, coming here.
		return true;
	}
}
