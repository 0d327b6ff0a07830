/*
 * Maps each owned SKU to its Purchase. BillingHelper.queryInventory fills it through addPurchase,
 * and a second purchase with the same SKU replaces the first.
 */
package com.dralato.billingutill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases Google Play reports as owned, by SKU.
 */
public class Inventory {
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }
    public List<String> getAllOwnedSkus() {
        return new ArrayList<String>(purchaseMap.keySet());
    }
    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }
}
