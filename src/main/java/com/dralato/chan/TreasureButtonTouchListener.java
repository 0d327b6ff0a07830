/*
 * Tints and clears ChoiceServerActivity's own treasureButton field rather than the touched view v,
 * so the tint lands on that button whichever view the listener is set on.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

	/**
	 * Darkens treasureButton while pressed. On release it clears the tint and loads the treasure.
	 */
	class TreasureButtonTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		TreasureButtonTouchListener(ChoiceServerActivity choiceServerActivity) {
			activity = choiceServerActivity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				activity.treasureButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				activity.treasureButton.setColorFilter(null);

				activity.loadTreasure();
				break;
			}
			default: {
				break;
			}
			}
			// Returning true, including for ACTION_DOWN, keeps the following ACTION_UP, and so
			// loadTreasure, coming to this listener.
			return true;

		}
	}
