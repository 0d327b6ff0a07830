package com.dralato.chan;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	private final int index;
	
	ItemClickListener(NganHangActivity act, int pos) {
		activity = act;
		index = pos;
	}
	@Override
	public void onClick(View v) {
		// The purchase is requested for this index before the notice view is hidden.
		activity.sendTopUpSms(index);
		activity.noticeView.hide();
	}

}
