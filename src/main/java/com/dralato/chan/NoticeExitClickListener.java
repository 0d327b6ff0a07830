/*
 * Hides the notice, then leaves: server id 6 quits the table, any other id exits to the table
 * list.
 */
package com.dralato.chan;

import android.view.View;

class NoticeExitClickListener implements View.OnClickListener {
	NoticeExitClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
		if (activity.serverId != 6) {
			activity.exitToTableList();
		} else {
			activity.quitTable();
		}
	}
	final PlayBoardActivity activity;
}
