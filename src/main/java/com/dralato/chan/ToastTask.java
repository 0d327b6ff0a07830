/*
 * Runnable that shows a toast with the given text, long or short by isLong.
 */
package com.dralato.chan;

import android.view.Gravity;
import android.widget.Toast;

class ToastTask implements Runnable {
	ToastTask(PlayBoardActivity activity, boolean isLong, String info) {
		this.activity = activity;
		this.isLong=isLong;
		this.info = info;
	}

	@Override
	public void run() {

		int timeShow;
		if(this.isLong) {
			timeShow = Toast.LENGTH_LONG;
		}else {
			timeShow = Toast.LENGTH_SHORT;
		}
		Toast t = Toast.makeText(activity, this.info, timeShow);
		// Centered, then shifted 100 pixels up from center by the negative y offset.
		t.setGravity(Gravity.CENTER, 0,-100);
		t.show();
	}


	final PlayBoardActivity activity;
	private final boolean isLong;
	private final String info;
}
