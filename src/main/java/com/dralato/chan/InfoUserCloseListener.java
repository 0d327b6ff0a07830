package com.dralato.chan;

import android.view.View;

class InfoUserCloseListener implements View.OnClickListener {

	final ShowInfoUserRunnable activity;
	
	InfoUserCloseListener(ShowInfoUserRunnable act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Reaches the activity through the runnable's field.
		activity.activity.userInfoView.hide();
	}

}
