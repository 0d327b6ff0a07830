/*
 * Only the host seat may send ready, and only while no game is running; other players get an info
 * message instead.
 */
package com.dralato.chan;

import android.view.View;

class ReadyClickListener implements View.OnClickListener {
	ReadyClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isHostSeat()) {
			if(!activity.gameInProgress) {
				activity.sendReady();
			}
		}else {
			activity.showInfo("Bạn có thể cài đặt khi là chủ phòng");
		}
	}
	final PlayBoardActivity activity;
}
