/*
 * Makes chiuButton visible, then starts chiuZoomAnim on it, so the animation plays on a view that
 * is already shown.
 */
package com.dralato.chan;

import android.view.View;

class ShowChiuButtonRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ShowChiuButtonRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		activity.chiuButton.setVisibility(View.VISIBLE);
		activity.chiuButton.startAnimation(activity.chiuZoomAnim);
	}

}
