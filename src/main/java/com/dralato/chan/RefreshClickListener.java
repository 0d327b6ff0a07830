package com.dralato.chan;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final ChoiceServerActivity activity;
	
	RefreshClickListener(ChoiceServerActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Hides the notice, then loads the missions again.
		activity.noticeView.hide();
		activity.loadMissions();
	}

}
