/*
 * Darkens the u button while pressed; on release it clears the tint, sends decline through the
 * activity and hides the button.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class UButtonTouchListener implements View.OnTouchListener {
	UButtonTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.uButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.uButton.setColorFilter(null);
				activity.sendDecline();
				// Going GONE after the send keeps the same button from being pressed again.
				activity.uButton.setVisibility(View.GONE);
				break;
		}
		return true;
	}
	final PlayBoardActivity activity;
}
