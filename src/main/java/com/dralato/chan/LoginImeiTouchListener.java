/*
 * Gives the IMEI login image press feedback. Touch-down darkens btnLoginImei with a -30 brightness
 * filter, and release clears the filter and calls loginWithImei; other actions are consumed
 * without effect.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginImeiTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginImeiTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnLoginImei.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnLoginImei.setColorFilter(null);
			activity.loginWithImei();
			break;
		}
		}
		return true;
	}
}
