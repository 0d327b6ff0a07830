/*
 * Reads the Tcoin amount from changeMoneyView, sends it with serverRequester.sendSlot, then hides
 * the view.
 */
package com.dralato.chan;

import android.view.View;

class TcoinButtonListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	TcoinButtonListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		int amount = activity.changeMoneyView.getAmountTcoin();
		activity.serverRequester.sendSlot(amount);
		activity.changeMoneyView.hide();
	}

}
