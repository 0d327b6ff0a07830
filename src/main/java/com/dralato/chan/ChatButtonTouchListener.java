/*
 * Touch handler for the board screen's chat button: it darkens the image by 30 while pressed, then
 * clears the tint and opens chat on release.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class ChatButtonTouchListener implements View.OnTouchListener {
	ChatButtonTouchListener(PlayBoardActivity activity, ImageView button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				button.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			case MotionEvent.ACTION_UP:
				button.setColorFilter(null);
				activity.showChat();
				break;
		}
		// ACTION_DOWN must be consumed for the later ACTION_UP to be delivered here.
		return true;
	}
	final PlayBoardActivity activity;
	private final ImageView button;
}
