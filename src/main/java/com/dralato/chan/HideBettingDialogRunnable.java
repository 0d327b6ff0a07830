/*
 * Runnable that sets the board's betting dialog to GONE, which also frees its layout space; since
 * it touches a view, it must run on the UI thread.
 */
package com.dralato.chan;

import android.view.View;

class HideBettingDialogRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	HideBettingDialogRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// Hides the betting dialog view.
		activity.bettingDialogView.setVisibility(View.GONE);
	}

}
