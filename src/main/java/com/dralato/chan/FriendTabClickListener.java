/*
 * Tab click handler that opens box 1 on the table-list screen, whatever view was clicked.
 */
package com.dralato.chan;

import android.view.View;

class FriendTabClickListener implements View.OnClickListener {
	final ListTableActivity activity;

	FriendTabClickListener(ListTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBox(1);
	}
}
