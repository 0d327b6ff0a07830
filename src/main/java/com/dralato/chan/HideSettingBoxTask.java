/*
 * Runnable that sets the activity's setting box view GONE, removing it from layout.
 */
package com.dralato.chan;

import android.view.View;

class HideSettingBoxTask implements Runnable {
	HideSettingBoxTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.settingBoxView.setVisibility(View.GONE);
	}
	final PlayBoardActivity activity;
}
