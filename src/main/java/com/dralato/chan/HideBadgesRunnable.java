package com.dralato.chan;

import android.view.View;

class HideBadgesRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	HideBadgesRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// Hides all three invite buttons. ShowLevelRunnable shows them again.
		activity.inviteLeftButton.setVisibility(View.GONE);
		activity.inviteRightButton.setVisibility(View.GONE);
		activity.inviteTopButton.setVisibility(View.GONE);
	}

}
