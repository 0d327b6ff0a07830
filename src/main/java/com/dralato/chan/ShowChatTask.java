package com.dralato.chan;

import android.view.View;

class ShowChatTask implements Runnable {
	final PlayBoardActivity activity;

	ShowChatTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Resets chatView.messageCount and hides the counter, then shows the chat with an empty, focused message
	 * field.
	 */
	public void run() {
		activity.chatView.messageCount = 0;
		activity.msgCountText.setVisibility(View.GONE);
		activity.chatView.bringToFront();
		activity.chatView.setVisibility(View.VISIBLE);
		activity.chatView.requestFocus();
		activity.chatView.getMessageText().setText("");
		activity.chatView.getMessageText().requestFocus();
		activity.chatView.scrollToBottom();
	}
}
