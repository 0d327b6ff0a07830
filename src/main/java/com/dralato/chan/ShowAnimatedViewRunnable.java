package com.dralato.chan;

import android.view.View;

class ShowAnimatedViewRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ShowAnimatedViewRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// The button is made visible before its zoom animation starts.
		activity.chiuButton.setVisibility(View.VISIBLE);
		activity.chiuButton.startAnimation(activity.chiuZoomAnim);
	}

}
