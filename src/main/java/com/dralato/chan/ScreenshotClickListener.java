/*
 * On tap, refreshes the activity's UI state first and then takes a screenshot.
 */
package com.dralato.chan;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener {
	ScreenshotClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.takeScreenshot();
	}
	final PlayBoardActivity activity;
}
