/*
 * Handles the end of a purchase. A failure, or a purchase that isPurchaseMatching rejects, hides
 * loading and shows an error message. A matching purchase is consumed through billingHelper, with
 * billingCallback receiving the result.
 */
package com.dralato.chan;

import com.dralato.billingutill.ConsumeListener;
import com.dralato.billingutill.IabResult;
import com.dralato.billingutill.Purchase;

class PurchaseFinishedListener implements ConsumeListener {

	final NganHangActivity activity;
	
	PurchaseFinishedListener(NganHangActivity act) {
		activity = act;
	}
	
	@Override
	public void onPurchaseFinished(IabResult result, Purchase purchase) {
		if(result.isFailure()) {
			activity.hideLoading();
			// A failure with response -1005 only hides loading and shows no message.
			if(result.getResponse() != -1005) {
				activity.relayMessage("Đã xảy ra lỗi trong lúc thanh toán! mời bạn hãy làm lại!");
			}
		} else {
			if(!activity.isPurchaseMatching(purchase)) {
				activity.hideLoading();
				activity.relayMessage("Đã xảy ra lỗi trong lúc thanh toán! mời bạn hãy làm lại!");
			} else {
				activity.billingHelper.consumeAsync(purchase, activity.billingCallback);
			}
			
		}		
	}

}
