/*
 * Sets the play board's passwordView to GONE, and does nothing while that view has not been
 * created.
 */
package com.dralato.chan;

import android.view.View;

class HidePasswordViewRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	HidePasswordViewRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		if(activity.passwordView != null) {				
			activity.passwordView.setVisibility(View.GONE);
		}
	}

}
