package com.dralato.chan;

import android.view.View;

class ShowInviteButtonsRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	private final int playerCount;
	
	ShowInviteButtonsRunnable(PlayBoardActivity act, int count) {
		activity = act;
		playerCount = count;
	}
	
	@Override
	public void run() {
		// One player shows three buttons, two players show two, and three show one. Other values
		// change nothing, and nothing is hidden.
		if(playerCount == 1) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
			activity.inviteRightButton.setVisibility(View.VISIBLE);
			activity.inviteTopButton.setVisibility(View.VISIBLE);
		} else if(playerCount == 2) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
			activity.inviteRightButton.setVisibility(View.VISIBLE);
		} else if(playerCount == 3) {
			activity.inviteLeftButton.setVisibility(View.VISIBLE);
		}
	}

}
