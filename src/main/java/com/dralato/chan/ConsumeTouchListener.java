/*
 * Swallows every touch event on its view by returning true and doing nothing else, so nothing else
 * handles it.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

	class ConsumeTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		ConsumeTouchListener(ChoiceServerActivity choiceServerActivity) {
			activity = choiceServerActivity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;

		}
	}
