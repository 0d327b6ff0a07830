/*
 * Handles touches on the server choice screen's top-up button. It acts on ACTION_DOWN and
 * ACTION_UP only and ignores every other action.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

	/**
	 * Darkens napQuanButton while pressed. On release it clears the tint and opens the bank
	 * screen.
	 */
	class TopUpButtonTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		TopUpButtonTouchListener(ChoiceServerActivity choiceServerActivity) {
			activity = choiceServerActivity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				activity.napQuanButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				activity.napQuanButton.setColorFilter(null);

				activity.openBankScreen();
				break;
			}
			default: {
				break;
			}
			}
			// Consuming every event, ACTION_DOWN included, is what lets the release reach this
			// listener and open the bank.
			return true;

		}
	}
