package com.dralato.chan;

import android.view.View;

class ChooseOptionClickListener implements View.OnClickListener {

	final PlayBoardActivity activity;
	
	private final int index;
	
	ChooseOptionClickListener(PlayBoardActivity act, int p) {
		activity = act;
		index = p;
	}
	
	@Override
	public void onClick(View v) {
		// The notice is hidden before the chosen index is sent.
		activity.noticeView.hide();
		activity.gameClient.sendRemove(index);
	}

}
