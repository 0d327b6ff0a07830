/*
 * Handles the result of an inventory query. On failure it relays the result text as a message. On
 * success it walks the owned SKUs and starts an asynchronous consume of the first one that has a
 * purchase record, using the activity's billingHelper and billingCallback.
 */
package com.dralato.chan;

import java.util.Iterator;

import com.dralato.billingutill.InventoryListener;
import com.dralato.billingutill.IabResult;
import com.dralato.billingutill.Inventory;
import com.dralato.billingutill.Purchase;

class BankInventoryListener implements InventoryListener {
	final NganHangActivity activity;

	BankInventoryListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		if (result.isFailure()) {
			activity.relayMessage("Failed to query inventory: " + result);
		} else {
			Iterator<String> mIt=inventory.getAllOwnedSkus().iterator();
			while (mIt.hasNext()) {
				Purchase purchase = inventory.getPurchase(mIt.next());
				if (purchase != null) {
					activity.billingHelper.consumeAsync(purchase, activity.billingCallback);
					// Only one purchase is consumed per query, and SKUs without a purchase record
					// are skipped.
					return;
				}
			}
		}
	}
}
