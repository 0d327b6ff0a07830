/*
 * Parses one purchase JSON string from Google Play and keeps it together with its signature.
 * productId, developerPayload and purchaseToken are read with optString, so a missing field
 * becomes an empty string. Text that is not a JSON object throws JSONException to the caller.
 */
package com.dralato.billingutill;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as Google Play reports it: the purchase JSON and its signature.
 */
public class Purchase {
    String itemType;
    String sku;
    String developerPayload;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        // The raw JSON is kept unchanged for getOriginalJson and toString.
        originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
        this.signature = signature;
    }
    public String getSku() {
        return sku;
    }
    public String getDeveloperPayload() {
        return developerPayload;
    }
    public String getToken() {
        return token;
    }
    public String getOriginalJson() {
        return originalJson;
    }
    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
