/*
 * On tap, delegates sending the chat message to the activity; the listener keeps no state.
 */
package com.dralato.chan;

import android.view.View;

class SendChatClickListener implements View.OnClickListener {
	SendChatClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendChatMessage();
	}
	final PlayBoardActivity activity;
}
