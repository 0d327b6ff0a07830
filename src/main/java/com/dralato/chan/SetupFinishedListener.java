/*
 * Reacts to billing setup. A failed setup relays a message that includes the result; a successful
 * one queries the inventory asynchronously with the activity's purchaseListener.
 */
package com.dralato.chan;

import com.dralato.billingutill.IabResult;
import com.dralato.billingutill.SetupListener;

class SetupFinishedListener implements SetupListener {

	final NganHangActivity activity;
	
	SetupFinishedListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void onSetupFinished(IabResult result) {
		if(!result.isSuccess()) {
			activity.relayMessage("Problem setting up in-app billing: " + result);
		} else {
			activity.billingHelper.queryInventoryAsync(activity.purchaseListener);
		}
	}
}
