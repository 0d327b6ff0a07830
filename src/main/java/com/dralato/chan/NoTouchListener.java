/*
 * Touch listener that consumes every event and does nothing else, so touches on the view it is set
 * on go no further.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements View.OnTouchListener {

	final NganHangActivity activity;
	
	NoTouchListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
