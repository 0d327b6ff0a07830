/*
 * Switches the login screen to registration on touch. Press darkens btnOpenRegister, and release
 * clears the tint, sets loginPanel to GONE so it takes no space, and calls showRegisterBox.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginOpenRegisterTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginOpenRegisterTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnOpenRegister.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnOpenRegister.setColorFilter(null);
			activity.loginPanel.setVisibility(View.GONE);
			activity.showRegisterBox();
			break;
		}
		}
		// Consumes every event so the release arrives here.
		return true;
	}
}
