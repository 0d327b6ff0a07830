package com.dralato.chan;

import android.view.View;

class ShowLevelRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	private final int level;
	
	ShowLevelRunnable(PlayBoardActivity act, int l) {
		activity = act;
		level = l;
	}
	
	@Override
	public void run() {
		// Level 1 shows three buttons, level 2 shows two, and level 3 shows one. Other values
		// change nothing, and nothing is hidden.
		if(level == 1) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
			activity.inviteRightButton.setVisibility(View.VISIBLE);
			activity.inviteTopButton.setVisibility(View.VISIBLE);
		} else if(level == 2) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
			activity.inviteRightButton.setVisibility(View.VISIBLE);
		} else if(level == 3) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
		}
	}

}
