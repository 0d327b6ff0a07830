/*
 * Handles touches on the server choice screen's mission button. Only ACTION_DOWN and ACTION_UP
 * act, and every other action falls through the default case unchanged.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

	/**
	 * Darkens missionButton while pressed. On release it clears the tint and loads the missions.
	 */
	class MissionButtonTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		MissionButtonTouchListener(ChoiceServerActivity choiceServerActivity) {
			activity = choiceServerActivity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				activity.missionButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				activity.missionButton.setColorFilter(null);
				activity.loadMissions();
				break;
			}
			default: {
				break;
			}
			}
			// Returning true consumes ACTION_DOWN, so the later ACTION_UP of the same gesture is
			// delivered here.
			return true;

		}
	}
