/*
 * On tap, refreshes the activity's UI state first and then shows the invite list.
 */
package com.dralato.chan;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
	InviteClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshOnUi();
		activity.showInviteList();
	}
	final PlayBoardActivity activity;
}
