package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

	/**
	 * Darkens avatarView while pressed. On release it asks the game room for the user's profile
	 * ("92") when a game room exists.
	 */
	class ChoiceServerAvatarTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		ChoiceServerAvatarTouchListener(ChoiceServerActivity choiceServerActivity) {
			activity = choiceServerActivity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				activity.avatarView.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				activity.avatarView.setColorFilter(null);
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
