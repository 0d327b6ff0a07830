/*
 * Unless activity.tryEmotion accepts the message, appends "[sender]: message" and a newline to the
 * message info, shows a bubble for that player and reveals the count text, set from
 * chatView.messageCount.
 */
package com.dralato.chan;

import android.view.View;

class ShowMessageTask implements Runnable {
	final PlayBoardActivity activity;
	private final String senderName;
	private final String message;
	private final int playerId;
	
	/**
	 * The arguments come as message, playerId, senderName, unlike the field order; both names are
	 * Strings, so a call that swaps them still compiles.
	 */
	ShowMessageTask(PlayBoardActivity activity, String message, int playerId, String senderName) {
		this.activity = activity;
		this.message = message;
		this.playerId = playerId;
		this.senderName = senderName;
	}

	public void run() {
		if (!activity.tryEmotion(message, playerId)) {
			activity.showMessageInfo("[" + senderName + "]" + ": " + message + "\n");
			activity.showEmotionBubble(playerId, message);
			activity.msgCountText.setVisibility(View.VISIBLE);
			activity.msgCountText.setText(activity.chatView.messageCount + "");
		}
	}
}
