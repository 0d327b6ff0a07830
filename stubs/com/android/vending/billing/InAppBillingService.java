/*
 * Stand-in for Google Play's in-app billing service (the Play Store app bound over
 * IInAppBillingService). No Play Store is reachable here, so this in-process binder, which the
 * host maps to the billing intent (under Robolectric, the tests' Stage.billing()), answers
 * unpaid: billing is supported, nothing is owned, and a purchase flow ends as cancelled by the
 * user. Only a test's own call (setPurchase, allowPurchase) may set a purchase. Each purchase's
 * data is signed (SHA1withRSA) with a key pair of this stand-in, as Google Play signs it with the
 * app's licence key; verify() checks such a signature for the stand-in order server.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_DEVELOPER_ERROR = 5;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private static InAppBillingService service;
    private static KeyPair keys;

    private Context context;
    /** Owned, not yet consumed purchases: token -> purchase JSON. */
    private final Map<String, String> owned = new LinkedHashMap<String, String>();
    /** SKUs a test has let through the next purchase flow. */
    private final ArrayList<String> allowed = new ArrayList<String>();
    private Intent purchaseResult;

    /** The service as its host starts it; the test hooks below act on the one started last. */
    public InAppBillingService(Context ctx) {
        context = ctx.getApplicationContext();
        service = this;
    }

    /** Test hook: the SKU is owned at once, as a purchase made earlier and not yet consumed. */
    public static void setPurchase(String sku) {
        synchronized (service) {
            service.own(service.context.getPackageName(), sku, "");
        }
    }

    /**
     * Test hook: the next purchase flow for the SKU goes through instead of being cancelled; its
     * result is then given by getPurchaseResult().
     */
    public static void allowPurchase(String sku) {
        synchronized (service) {
            service.allowed.add(sku);
        }
    }

    /** Test hook: what the purchase screen hands back for the last purchase that went through. */
    public static Intent getPurchaseResult() {
        synchronized (service) {
            return service.purchaseResult;
        }
    }

    /** Test hook: forgets every purchase. */
    public static void reset() {
        synchronized (service) {
            service.owned.clear();
            service.allowed.clear();
            service.purchaseResult = null;
        }
    }

    /** The licence key pair, made on first use. */
    private static synchronized KeyPair keys() throws GeneralSecurityException {
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        }
        return keys;
    }

    /** The Base64 SHA1withRSA signature of the purchase data. */
    static String sign(String data) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(keys().getPrivate());
            s.update(data.getBytes("UTF-8"));
            return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the signature is this service's signature of the purchase data. */
    public static boolean verify(String data, String signature) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(keys().getPublic());
            s.update(data.getBytes("UTF-8"));
            return s.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private String own(String packageName, String sku, String developerPayload) {
        String token = UUID.randomUUID().toString();
        JSONObject o = new JSONObject();
        try {
            o.put("orderId", "GPA." + token.substring(0, 8));
            o.put("packageName", packageName);
            o.put("productId", sku);
            o.put("purchaseTime", System.currentTimeMillis());
            o.put("purchaseState", 0);
            o.put("developerPayload", developerPayload);
            o.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String json = o.toString();
        owned.put(token, json);
        return json;
    }

    private ArrayList<String> ownedSkus() {
        ArrayList<String> skus = new ArrayList<String>();
        for (String json : owned.values()) {
            try {
                skus.add(new JSONObject(json).getString("productId"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return skus;
    }

    private static boolean isInapp(String type) {
        return "inapp".equals(type);
    }

    @Override
    public synchronized int isBillingSupported(int apiVersion, String packageName, String type) {
        if (apiVersion < 3) return RESULT_BILLING_UNAVAILABLE;
        return isInapp(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku,
            String type, String developerPayload) {
        Bundle b = new Bundle();
        if (!isInapp(type) || sku == null) {
            b.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            return b;
        }
        if (ownedSkus().contains(sku)) {
            b.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
            return b;
        }
        if (!allowed.remove(sku)) {
            // Nobody pays here: the buyer leaves the purchase screen.
            b.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return b;
        }
        String json = own(packageName, sku, developerPayload);
        purchaseResult = new Intent();
        purchaseResult.putExtra("RESPONSE_CODE", RESULT_OK);
        purchaseResult.putExtra("INAPP_PURCHASE_DATA", json);
        purchaseResult.putExtra("INAPP_DATA_SIGNATURE", sign(json));
        b.putInt("RESPONSE_CODE", RESULT_OK);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        Bundle b = new Bundle();
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        if (isInapp(type)) {
            skus.addAll(ownedSkus());
            for (String json : owned.values()) {
                data.add(json);
                signatures.add(sign(json));
            }
        }
        b.putInt("RESPONSE_CODE", RESULT_OK);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName,
            String purchaseToken) {
        if (purchaseToken == null || owned.remove(purchaseToken) == null) {
            return RESULT_ITEM_NOT_OWNED;
        }
        return RESULT_OK;
    }
}
