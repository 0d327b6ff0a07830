/*
 * Shows the reconnect notice and builds it only once. The first run creates reconnectView hidden,
 * adds it full screen to rootLayout and wires its OK button. Every run then calls show().
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.NoticeReconnectView;

class ShowReconnectRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ShowReconnectRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		if(activity.reconnectView == null) {
			activity.reconnectView = new NoticeReconnectView(activity);
			activity.reconnectView.bringToFront();
			activity.reconnectView.setVisibility(View.GONE);
			activity.rootLayout.addView(activity.reconnectView,
					activity.fullScreenParams());
			activity.reconnectView.getBtnOk().setOnClickListener(
					new ReconnectOkListener(this));
    	}
		activity.reconnectView.show();
	}

}
