/*
 * Starts an in-app purchase when a product row is clicked. It shows loading, reads the productId
 * of the CashinItem at that position, and launches the purchase flow with request code 10001 and
 * consumeListener.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.dralato.model.CashinItem;

class BankProductClickListener implements AdapterView.OnItemClickListener {
	final NganHangActivity activity;
	private final List items;

	BankProductClickListener(NganHangActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
		activity.showLoading();
		String itemId = ((CashinItem) items.get(position)).productId;
		// A fresh token is stored in pendingSku before launch and the same value is passed as the
		// flow's last argument.
		activity.pendingSku = activity.generateToken();
		activity.billingHelper.launchPurchaseFlow(activity, itemId, 10001, activity.consumeListener, activity.pendingSku);
	}
}
