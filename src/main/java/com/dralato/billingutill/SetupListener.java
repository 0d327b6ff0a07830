package com.dralato.billingutill;

/** Told when BillingHelper.startSetup has finished. */
public interface SetupListener {
    void onSetupFinished(IabResult result);
}
