package com.dralato.chan;

import android.view.View;

import java.util.List;

/**
 * Shows the round result view and then one message chosen by type.
 */
class StartRoundTask implements Runnable {
	final PlayBoardActivity activity;
	private final String message;
	private final int type;
	private final int x;
	private final int y;
	private final String text;
	private final int gosotlai;
	private final int donconghien;
	private final List huu;
	private final String winners;
	private final List sensuthang;

	StartRoundTask(final PlayBoardActivity activity, final String message,
			final int type, final int x, final int y, final String text,
			final int gosotlai, final int donconghien,
			final List huu, final String winners,
			final List sensuthang) {
		this.activity = activity;
		this.message = message;
		this.type = type;
		this.x = x;
		this.y = y;
		this.text = text;
		this.gosotlai = gosotlai;
		this.donconghien = donconghien;
		this.huu = huu;
		this.winners = winners;
		this.sensuthang = sensuthang;
	}

	public void run() {
		activity.udeMessageText.setText(message);
		activity.messageText.setVisibility(View.GONE);
		activity.bettingDialogView.bringToFront();
		activity.bettingDialogView.setVisibility(View.VISIBLE);
		// hien len man hinh
		switch (type) {
		case 2:
		case 4:
			activity.showBetMessage(x, y, gosotlai, donconghien, huu, text,
					winners);
			break;
		case 1:
			activity.showPlayerStatusMessage(x, y, text);
			break;
		case 3:
			activity.showTurnResult(x, y, gosotlai, huu, sensuthang,
					text);
			break;
		}
	}
}
