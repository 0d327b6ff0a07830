/*
 * On tap, asks the activity to hide the chat input; nothing else happens.
 */
package com.dralato.chan;

import android.view.View;

class HideChatClickListener implements View.OnClickListener {
	HideChatClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.hideChatInput();
	}
	final PlayBoardActivity activity;
}
