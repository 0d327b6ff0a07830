/*
 * OK-button listener for the reconnect notice: it leaves to server choice, then hides
 * reconnectView, reached through the ShowReconnectRunnable that registered it.
 */
package com.dralato.chan;

import android.view.View;

class ReconnectOkListener implements View.OnClickListener {

	final ShowReconnectRunnable parent;
	
	ReconnectOkListener(ShowReconnectRunnable act) {
		parent = act;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.leaveToServerChoice();
		parent.activity.reconnectView.hide();
	}

}
