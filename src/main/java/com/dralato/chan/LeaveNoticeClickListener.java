package com.dralato.chan;

import android.view.View;

/**
 * OK handler for a leave notice. outTable picks between server choice and the table list.
 */
class LeaveNoticeClickListener implements View.OnClickListener {
	LeaveNoticeClickListener(LeaveNoticeTask p, boolean outTable) {
		this.p = p;
		this.outTable = outTable;
	}

	@Override
	public void onClick(View v) {
		// The notice is hidden before navigating away.
		p.activity.noticeView.hide();
		if(outTable) {
			p.activity.leaveToServerChoice();
		}else {
			p.activity.exitToTableList();
		}
	}

	final LeaveNoticeTask p;
	private final boolean outTable;
}
