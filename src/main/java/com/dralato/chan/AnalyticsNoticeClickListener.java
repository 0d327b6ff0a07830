/*
 * Handles a tap on the notice's button: hides the notice, turns analytics on through the
 * application object, then returns to the table list.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.util.MyApp;

class AnalyticsNoticeClickListener implements View.OnClickListener {
	AnalyticsNoticeClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		((MyApp)activity.getApplicationContext()).setAnalyticsEnabled(true);
		activity.exitToTableList();
	}
	final PlayBoardActivity activity;
}
