package com.dralato.chan;

import android.view.View;

class KickConfirmClickListener implements View.OnClickListener {

	final PlayBoardActivity activity;
	
	private final int playerId;
	
	KickConfirmClickListener(PlayBoardActivity act, int id) {
		activity = act;
		playerId = id;
	}
	
	@Override
	public void onClick(View v) {
		// The notice is hidden before the kicked player's id is sent.
		activity.noticeView.hide();
		activity.gameClient.sendRemove(playerId);
	}

}
