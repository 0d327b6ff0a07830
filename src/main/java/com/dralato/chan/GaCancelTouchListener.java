package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

/**
 * Presses on the cancel button of gaView. Tints it while held; on release clears the tint and
 * opens the choice dialog; a cancelled gesture only clears the tint.
 */
class GaCancelTouchListener implements View.OnTouchListener {
	GaCancelTouchListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				activity.gaView.getButtonCancel().setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				activity.gaView.getButtonCancel().setColorFilter(null);
				activity.openChoiceDialog();
				break;
			case MotionEvent.ACTION_CANCEL:
				activity.gaView.getButtonCancel().setColorFilter(null);
				break;
		}
		// Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP here.
		return true;
	}
	final PlayBoardActivity activity;
}
