package com.dralato.chan;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final PlayBoardActivity activity;

	DismissClickListener(final PlayBoardActivity pbactivity) {
		this.activity = pbactivity;
	}

	/**
	 * Hides the notice.
	 */
	public void onClick(final View v) {
		activity.noticeView.hide();
	}

}
