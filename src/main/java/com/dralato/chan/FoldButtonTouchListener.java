/*
 * Darkens the fold button while a finger is down; on release it clears the tint and sends accept
 * through the activity.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class FoldButtonTouchListener implements View.OnTouchListener {
	FoldButtonTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.foldButton.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.foldButton.setColorFilter(null);
				// Unlike the u and chiu buttons, this one stays visible after sending.
				activity.sendAccept();
				break;
		}
		return true;
	}
	final PlayBoardActivity activity;
}
