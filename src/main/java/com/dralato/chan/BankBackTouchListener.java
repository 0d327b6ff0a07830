/*
 * Darkens an image view while it is pressed and, on release, removes the tint and calls the
 * activity's exitToServerChoice.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class BankBackTouchListener implements View.OnTouchListener {
	
	final NganHangActivity activity;
	
	private final ImageView view;
	BankBackTouchListener(NganHangActivity act, ImageView v) {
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
			activity.exitToServerChoice();
			break;

		default:
			break;
		}
		// Returning true for every action, DOWN included, keeps the rest of the gesture coming to
		// this listener, so the UP that triggers the exit is received.
		return true;
	}
}
