package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

/**
 * Tints iEvent while the finger is down. On release it asks for exit confirmation.
 */
class ExitTouchListener implements View.OnTouchListener {
	ExitTouchListener(PlayBoardActivity activity, ImageView iEvent) {
		this.activity = activity;
		this.iEvent = iEvent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				iEvent.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			// ACTION_UP arrives here even when the finger lifts outside the view, so a release
			// anywhere still confirms.
			case MotionEvent.ACTION_UP:
				iEvent.setColorFilter(null);
				activity.confirmExit();
				break;
		}
		return true;
	}
	final PlayBoardActivity activity;
	private final ImageView iEvent;
}
