/*
 * Closes registration and returns to login on touch. Press darkens btnRegisterClose, and release
 * clears the tint, sets registerBox to GONE and makes loginPanel visible again, which undoes what
 * the open-register listener hid.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginRegisterCloseTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginRegisterCloseTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnRegisterClose.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnRegisterClose.setColorFilter(null);
			activity.registerBox.setVisibility(View.GONE);
			activity.loginPanel.setVisibility(View.VISIBLE);
			break;
		}
		}
		return true;
	}
}
