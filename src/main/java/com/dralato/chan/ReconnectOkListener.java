package com.dralato.chan;

import android.view.View;

class ReconnectOkListener implements View.OnClickListener {

	final ShowReconnectRunnable activity;
	
	ReconnectOkListener(ShowReconnectRunnable act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Leaves to server choice before hiding the view.
		activity.activity.leaveToServerChoice();
		activity.activity.reconnectView.hide();
	}

}
