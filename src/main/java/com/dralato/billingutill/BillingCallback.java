package com.dralato.billingutill;

/** Told when BillingHelper.consumeAsync has finished. */
public interface BillingCallback {
    void onConsumeFinished(Purchase purchase, IabResult result);
}
