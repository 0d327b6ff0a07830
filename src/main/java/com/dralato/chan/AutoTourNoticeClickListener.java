/*
 * On tap, hides the notice first and then asks the activity to leave for the auto tour.
 */
package com.dralato.chan;

import android.view.View;

class AutoTourNoticeClickListener implements View.OnClickListener {
	AutoTourNoticeClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		activity.leaveToAutoTour();
	}
	final PlayBoardActivity activity;
}
