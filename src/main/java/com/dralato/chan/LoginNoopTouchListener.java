/*
 * Touch handler that consumes every event and does nothing else, so the view's own touch handling
 * never runs.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

class LoginNoopTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginNoopTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
