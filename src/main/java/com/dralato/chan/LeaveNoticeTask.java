/*
 * Runnable that shows a leave notice and wires its OK button to a LeaveNoticeClickListener.
 */
package com.dralato.chan;

class LeaveNoticeTask implements Runnable {
	LeaveNoticeTask(PlayBoardActivity activity, boolean outTable, String mess) {
		this.activity = activity;
		this.outTable = outTable;
		this.mess = mess;
	}

	@Override
	public void run() {
		// Does nothing once a leave is under way; only an outTable notice sets isLeaving, so a
		// table-list notice can still be followed by another.
		if(!activity.isLeaving) {
			activity.isLeaving = outTable;
			if (outTable) {
				activity.noticeView.hideCloseButton();
			}
			activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
			activity.noticeView.showMessage(mess);
			activity.noticeView.getBtnOk().setOnClickListener(new LeaveNoticeClickListener(this, outTable));
		}
	}
	final PlayBoardActivity activity;
	private final boolean outTable;
	private final String mess;
}
