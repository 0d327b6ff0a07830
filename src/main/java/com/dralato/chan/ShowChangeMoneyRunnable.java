/*
 * Always calls showChangeMoneyView. Only when tCoin is positive does it then fill changeMoneyView
 * with that amount, bring it to the front and make it visible.
 */
package com.dralato.chan;

import android.view.View;

class ShowChangeMoneyRunnable implements Runnable {
	
	final NganHangActivity activity;
	
	ShowChangeMoneyRunnable(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {		
		activity.showChangeMoneyView();
		if(activity.tCoin > 0) {
			activity.changeMoneyView.setAmountTcoin(activity.tCoin);
			activity.changeMoneyView.bringToFront();
			activity.changeMoneyView.setVisibility(View.VISIBLE);
		}
	}
	
}
