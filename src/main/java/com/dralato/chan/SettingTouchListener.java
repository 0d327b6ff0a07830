/*
 * Darkens the setting button while a finger is down; on release it clears the tint and opens the
 * table settings.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class SettingTouchListener implements View.OnTouchListener {
	SettingTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN: activity.settingButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.settingButton.setColorFilter(null);
				activity.openTableSettings();
				break;
		}
		// Consuming each event keeps the up event coming to this listener.
		return true;
	}
	final PlayBoardActivity activity;
}
