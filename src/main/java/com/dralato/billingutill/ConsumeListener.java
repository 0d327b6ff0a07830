package com.dralato.billingutill;

/** Told when a purchase flow started by BillingHelper.launchPurchaseFlow has finished. */
public interface ConsumeListener {
    void onPurchaseFinished(IabResult result, Purchase info);
}
