/*
 * Submits registration on touch. Press darkens btnRegisterSubmit, and release clears the tint and
 * starts registration only when validateRegisterInput returns true.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginRegisterSubmitTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginRegisterSubmitTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnRegisterSubmit.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnRegisterSubmit.setColorFilter(null);
			// On invalid input, release only restores the button and startRegister is not called.
			if (activity.validateRegisterInput()) {
				activity.startRegister();
				break;
			}
			break;
		}
		}
		return true;
	}
}
