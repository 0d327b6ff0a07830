/*
 * On tap, only hides the activity's notice view; no navigation or message follows.
 */
package com.dralato.chan;

import android.view.View;

class NoticeDismissClickListener implements View.OnClickListener {
	NoticeDismissClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
	}
	final PlayBoardActivity activity;
}
