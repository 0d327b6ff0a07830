package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

	/**
	 * Darkens the given view while pressed. On release it asks the game room for the user's profile
	 * ("92"), but only when a room exists.
	 */
	class SettingButtonTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		private final ImageView view;

		SettingButtonTouchListener(ChoiceServerActivity choiceServerActivity, ImageView viewById) {
			activity = choiceServerActivity;
			view = viewById;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				view.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				view.setColorFilter(null);
				if (activity.gameRoom != null) {
					activity.gameRoom.sendText(activity.username);
				}
				break;
			}
			default: {
				break;
			}
			}
			return true;

		}
	}
