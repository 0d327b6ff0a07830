/*
 * Billing callback for a finished consume. On success it passes the purchase's original JSON and
 * signature to onConsumeResolved; on failure it hides the loading indicator and relays a fixed
 * error message.
 */
package com.dralato.chan;

import com.dralato.billingutill.BillingCallback;
import com.dralato.billingutill.IabResult;
import com.dralato.billingutill.Purchase;

class InventoryFinishedListener implements BillingCallback {

	final NganHangActivity activity;
	
	InventoryFinishedListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		if(result.isSuccess()) {
			activity.onConsumeResolved(purchase.getOriginalJson(), purchase.getSignature());
		} else {			
			activity.hideLoading();
			activity.relayMessage("Đã xảy ra lỗi trong lúc thanh toán! mời bạn hãy làm lại!");
		}		
	}

}
