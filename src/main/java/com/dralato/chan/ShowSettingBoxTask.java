/*
 * Makes settingBoxView visible.
 */
package com.dralato.chan;

import android.view.View;

class ShowSettingBoxTask implements Runnable {
	final PlayBoardActivity activity;

	ShowSettingBoxTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.settingBoxView.setVisibility(View.VISIBLE);
	}
}
