/*
 * Used by ChoiceServerActivity to only hide its notice view on tap, with no further action.
 */
package com.dralato.chan;

import android.view.View;

class ServerNoticeCloseClickListener implements View.OnClickListener {
	ServerNoticeCloseClickListener(ChoiceServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticeView.hide();
	}
	final ChoiceServerActivity activity;
}
