/*
 * Moves onto the UI thread with runOnUiThread to run a ClearBackgroundRunnable, which makes k_2's
 * background transparent.
 */
package com.dralato.chan;

class PostBackgroundRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	PostBackgroundRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		activity.runOnUiThread(new ClearBackgroundRunnable(this));
	}

}
