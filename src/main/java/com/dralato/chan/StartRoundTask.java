/*
 * Shows the betting dialog with a message and, by type, one of three detail displays built from
 * the round data passed in.
 */
package com.dralato.chan;

import android.view.View;

import java.util.List;

class StartRoundTask implements Runnable {
	final PlayBoardActivity activity;
	private final String message;
	private final int type;
	private final int playerId;
	private final int points;
	private final String text;
	private final int gaCount;
	private final int warnPlayerId;
	private final List cards;
	private final String extra;
	private final List wrongCards;

	StartRoundTask(final PlayBoardActivity activity, final String message,
			final int type, final int playerId, final int points, final String text,
			final int gaCount, final int warnPlayerId,
			final List cards, final String extra,
			final List wrongCards) {
		this.activity = activity;
		this.message = message;
		this.type = type;
		this.playerId = playerId;
		this.points = points;
		this.text = text;
		this.gaCount = gaCount;
		this.warnPlayerId = warnPlayerId;
		this.cards = cards;
		this.extra = extra;
		this.wrongCards = wrongCards;
	}

	public void run() {
		activity.udeMessageText.setText(message);
		// messageText is hidden and the dialog brought to the front before the detail methods run.
		activity.messageText.setVisibility(View.GONE);
		activity.bettingDialogView.bringToFront();
		activity.bettingDialogView.setVisibility(View.VISIBLE);
		// hien len man hinh
		switch (type) {
		case 2:
		case 4:
			activity.showBetMessage(playerId, points, gaCount, warnPlayerId, cards, text,
					extra);
			break;
		case 1:
			activity.showPlayerStatusMessage(playerId, points, text);
			break;
		case 3:
			activity.showTurnResult(playerId, points, gaCount, cards, wrongCards,
					text);
			break;
		}
	}
}
