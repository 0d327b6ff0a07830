/*
 * Drives the login button by touch. Pressing darkens btnLogin, and releasing clears the tint and
 * calls onLoginClicked, so login starts on lift rather than on press.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginButtonTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginButtonTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnLogin.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnLogin.setColorFilter(null);
			activity.onLoginClicked();
			break;
		}
		}
		// Returning true keeps the gesture's later events coming here.
		return true;
	}
}
