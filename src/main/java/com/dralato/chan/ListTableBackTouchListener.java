/*
 * Gives the table list's back image press feedback and leaves on release. ACTION_DOWN darkens the
 * image with a brightness of -30, and ACTION_UP clears the filter and calls exitToChoiceServer.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class ListTableBackTouchListener implements View.OnTouchListener {
	final ListTableActivity activity;
	private final ImageView imageView;

	ListTableBackTouchListener(ListTableActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			imageView.setColorFilter(null);
			activity.exitToChoiceServer();
			break;
		}
		}
		// Consumes every event so the ACTION_UP of the same gesture reaches this listener.
		return true;
	}
}
