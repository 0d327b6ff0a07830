/*
 * Accepts an invite on tap. It hides the invite view, then joins the invited table, passing the
 * invite token as the password.
 */
package com.dralato.chan;

import android.view.View;

class InviteAcceptClickListener implements View.OnClickListener {
	final ListTableActivity activity;

	InviteAcceptClickListener(ListTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inviteView.hide();
		activity.joinTableWithPassword(activity.inviteView.getIndexTable(), activity.inviteView.inviteToken);
	}
}
