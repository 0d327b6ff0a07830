package com.dralato.chan;

import android.view.View;

class TcoinButtonListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	TcoinButtonListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The amount is read before the panel is hidden.
		int tongTen = activity.changeMoneyView.getAmountTcoin();
		activity.serverRequester.sendSlot(tongTen);
		activity.changeMoneyView.hide();
	}

}
