/*
 * OK click handler for the notice set up by ConfirmQuitTask: it hides the notice view and requests
 * a new round through the task's activity.
 */
package com.dralato.chan;

import android.view.View;

class ConfirmQuitClickListener implements View.OnClickListener {
	final ConfirmQuitTask owner;

	ConfirmQuitClickListener(final ConfirmQuitTask task) {
		this.owner = task;
	}

	public void onClick(final View v) {
		owner.activity.noticeView.hide();
		owner.activity.requestNewRound();
	}

}
