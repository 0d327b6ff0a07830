/*
 * Shows a fixed message in the notice view and sets its OK button to a ConfirmQuitClickListener,
 * which hides the notice and requests a new round.
 */
package com.dralato.chan;

class ConfirmQuitTask implements Runnable {
	final PlayBoardActivity activity;

	ConfirmQuitTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.noticeView.showMessage("B\u1ea1n mu\u1ed1n h\u1ebft v\u00e1n xin th\u00f4i?");
		activity.noticeView.getBtnOk().setOnClickListener(
				new ConfirmQuitClickListener(this));
	}
}
