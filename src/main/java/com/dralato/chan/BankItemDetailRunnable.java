/*
 * Runnable that refreshes the bank screen header, passing the activity's username with the
 * Detail's price, id and stock.
 */
package com.dralato.chan;

import com.dralato.model.Detail;

class BankItemDetailRunnable implements Runnable {
	final NganHangActivity activity;
	private final Detail purchase;

	BankItemDetailRunnable(NganHangActivity activity, Detail purchase) {
		this.activity = activity;
		this.purchase = purchase;
	}

	@Override
	public void run() {
		activity.updateHeader(activity.username, purchase.getPrice(), purchase.getId(), purchase.getStock());
	}
}
