package com.dralato.chan;

import android.graphics.Color;

class ClearBackgroundRunnable implements Runnable {

	final PostBackgroundRunnable activity;
	
	ClearBackgroundRunnable(PostBackgroundRunnable act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// Must run on the UI thread because it changes a view.
		activity.activity.k_2.setBackgroundColor(Color.TRANSPARENT);
	}

}
