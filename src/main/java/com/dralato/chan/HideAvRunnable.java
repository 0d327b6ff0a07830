package com.dralato.chan;

import android.view.View;

class HideAvRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	HideAvRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// Hides the betting dialog view.
		activity.bettingDialogView.setVisibility(View.GONE);
	}

}
