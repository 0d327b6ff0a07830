package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class StatusTouchListener implements View.OnTouchListener {
	StatusTouchListener(PlayBoardActivity activity, ImageView iUser) {
		this.activity = activity;
		this.iUser = iUser;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				iUser.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				iUser.setColorFilter(null);
				activity.showStatusUi();
				break;
		}
		return true;
	}
	final PlayBoardActivity activity;
	private final ImageView iUser;
}
