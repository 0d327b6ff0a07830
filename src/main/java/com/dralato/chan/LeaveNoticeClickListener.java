/*
 * Handles OK on a leave notice built by LeaveNoticeTask: hides the notice, then goes to server
 * choice when outTable is set, else to the table list.
 */
package com.dralato.chan;

import android.view.View;

class LeaveNoticeClickListener implements View.OnClickListener {
	LeaveNoticeClickListener(LeaveNoticeTask task, boolean outTable) {
		this.task = task;
		this.outTable = outTable;
	}

	@Override
	public void onClick(View v) {
		task.activity.noticeView.hide();
		if(outTable) {
			task.activity.leaveToServerChoice();
		}else {
			task.activity.exitToTableList();
		}
	}

	final LeaveNoticeTask task;
	private final boolean outTable;
}
