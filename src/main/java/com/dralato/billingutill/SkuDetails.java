/*
 * Parses one JSON product description into fixed string fields read through getters, keeping the
 * raw text and a purchase type beside them. Parsing happens once, in the constructor, so a later
 * change to json does not refresh the parsed fields.
 */
package com.dralato.billingutill;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails{
    String purchaseType;
    String json;
    
    String productId ;
    String type;
    String price;
    String title;
    String description;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Delegates with purchase type "inapp", so a caller passing only JSON gets that type.
        this("inapp", jsonSkuDetails);
    }
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException{
        purchaseType = itemType;
        json = jsonSkuDetails;
        // Throws JSONException when the text is not a JSON object; absent keys leave their field
        // empty instead of failing.
        JSONObject o = new JSONObject(json);
        
        productId= o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }
    public String getProductId() {
        return productId;
    }
    public String getType() {
        return type;
    }
    public String getPrice() {
        return price;
    }
    public String getTitle() {
        return title;
    }
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
