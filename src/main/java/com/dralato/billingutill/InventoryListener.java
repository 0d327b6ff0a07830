package com.dralato.billingutill;

/** Told when BillingHelper.queryInventoryAsync has finished. */
public interface InventoryListener {
    void onQueryInventoryFinished(IabResult result, Inventory inv);
}
