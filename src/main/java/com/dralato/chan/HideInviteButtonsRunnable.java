/*
 * Runnable for the board screen's invite buttons; since it changes views, it must run on the UI
 * thread, for example through runOnUiThread or a main-looper Handler.
 */
package com.dralato.chan;

import android.view.View;

class HideInviteButtonsRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	HideInviteButtonsRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		// Hides all three invite buttons. ShowInviteButtonsRunnable shows them again.
		activity.inviteLeftButton.setVisibility(View.GONE);
		activity.inviteRightButton.setVisibility(View.GONE);
		activity.inviteTopButton.setVisibility(View.GONE);
	}

}
