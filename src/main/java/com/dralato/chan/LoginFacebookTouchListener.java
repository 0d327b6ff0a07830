/*
 * Gives the Facebook login image press feedback. Touch-down darkens btnLoginFacebook with a -30
 * brightness filter, and release clears the filter and starts Facebook login; other actions are
 * consumed without effect.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class LoginFacebookTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginFacebookTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.btnLoginFacebook.setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.btnLoginFacebook.setColorFilter(null);
			activity.startFacebookLogin();
			break;
		}
		}
		return true;
	}
}
