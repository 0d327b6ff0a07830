/*
 * Wraps Google Play's in-app billing service, API version 3, for the "inapp" item type. startSetup
 * binds the service, and setupDone is set only after isBillingSupported returns 0. Until then,
 * launchPurchaseFlow, queryInventory and consume all report -1009. A purchase spans two calls:
 * launchPurchaseFlow stores requestCode and purchaseListener, and the activity must pass its
 * onActivityResult arguments to handleActivityResult, which clears the listener and reports once.
 * Inventory queries and consumes run on new threads and post their result to a main-looper
 * handler; nothing is posted once dispose has set disposed.
 */
package com.dralato.billingutill;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Talks to Google Play's in-app billing service (version 3) for one-time products: setup, the
 * owned purchases, the purchase flow and consuming. No public key is held here, so the signature
 * is not checked on the device; the game's server verifies every purchase. Listeners are called
 * on the main thread.
 */
public class BillingHelper {
    /**
     * Google Play's own replies: 0 is success and 1 is the user backing out of the buy screen.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * The helper's own codes are negative, apart from Google Play's non-negative ones, so a
     * listener can tell where a failure arose.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SERVICE_UNAVAILABLE = -1009;

    /**
     * Sent as the item type to each service call that takes one, and stored in every Purchase
     * built here.
     */
    static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Set in the constructor to the application context, which is the context that binds and
     * unbinds the service.
     */
    Context context;
    /**
     * Set in onServiceConnected and cleared on disconnect or dispose; every service call first
     * checks it for null together with setupDone.
     */
    IInAppBillingService service;
    ServiceConnection serviceConn;
    /**
     * True only after the connected service reported v3 support; dispose sets it back to false.
     */
    boolean setupDone = false;
    /**
     * Once true, async workers still finish their service call but post nothing to their listener.
     */
    boolean disposed = false;
    /**
     * Bound to the main looper, so every async listener runs on the main thread whatever thread
     * did the work.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Request code of the pending purchase flow; handleActivityResult matches incoming results
     * against it.
     */
    int requestCode;
    /**
     * Non-null only while a purchase flow awaits its result.
     */
    ConsumeListener purchaseListener;

    public BillingHelper(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Binds Google Play's billing service; the listener is told once it is connected and checked. */
    public void startSetup(final SetupListener listener) {
        // Both callbacks run later, after bindService has returned true.
        serviceConn = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }

            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                try {
                    // Any non-zero reply goes to the listener unchanged, and setupDone stays
                    // false.
                    int response = service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        if (listener != null) listener.onSetupFinished(new IabResult(response,
                                "Error checking for billing v3 support."));
                        return;
                    }
                } catch (RemoteException e) {
                    if (listener != null) listener.onSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                // This is the only place that marks setup done, so every later call depends on
                // reaching it.
                setupDone = true;
                if (listener != null) listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK,
                        "Setup successful."));
            }
        };
        // Setting the package restricts the bind to the Play Store's billing service.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // bindService returns false when nothing can be bound; the listener then gets -1009 at
        // once and the connection callbacks never run.
        if (!context.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE)) {
            if (listener != null) listener.onSetupFinished(new IabResult(IABHELPER_SERVICE_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * setupDone is cleared first, so later calls report -1009. Clearing purchaseListener makes
     * handleActivityResult return false for a flow still on screen.
     */
    public void dispose() {
        setupDone = false;
        if (serviceConn != null) context.unbindService(serviceConn);
        disposed = true;
        serviceConn = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * Asks Google Play for the buy screen of the SKU. The outcome reaches the listener through
     * handleActivityResult, or at once when no screen can be shown.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            ConsumeListener listener, String extraData) {
        // Without a connected, checked service, the listener is told at once and no buy screen is
        // asked for.
        if (!setupDone || service == null) {
            if (listener != null) listener.onPurchaseFinished(new IabResult(
                    IABHELPER_SERVICE_UNAVAILABLE, "Billing service unavailable."), null);
            return;
        }
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, extraData);
            // A reply bundle without RESPONSE_CODE counts as OK here.
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                // Google Play's cancel code 1 becomes the helper's -1005, so callers check a
                // single code for cancellation; other codes pass through unchanged.
                if (response == BILLING_RESPONSE_RESULT_USER_CANCELED) {
                    response = IABHELPER_USER_CANCELLED;
                }
                if (listener != null) listener.onPurchaseFinished(new IabResult(response,
                        "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before the intent is sent, because the result can only be matched against
            // these fields in handleActivityResult.
            this.requestCode = requestCode;
            purchaseListener = listener;
            // The buy screen's result goes to act.onActivityResult with this requestCode, not back
            // to this method.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Cleared so that a later activity result with the same request code is not taken for
            // this failed flow.
            purchaseListener = null;
            if (listener != null) listener.onPurchaseFinished(new IabResult(
                    IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            purchaseListener = null;
            if (listener != null) listener.onPurchaseFinished(new IabResult(
                    IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"),
                    null);
        }
    }

    /**
     * Takes the result of the buy screen. Returns false when the result is not the purchase
     * flow's, so the activity handles it itself.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests, or any that arrive while no flow is pending, are left to the
        // activity. Example: a flow launched with 10001 and a result with 10002 returns false, and
        // the listener stays set.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        // The listener is taken and cleared before any callback, so each flow reports at most
        // once, and a new flow started from inside the callback keeps its own listener.
        ConsumeListener listener = purchaseListener;
        purchaseListener = null;

        IabResult result;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
            listener.onPurchaseFinished(result, null);
            return true;
        }
        // An absent code in the extras means OK.
        int responseCode = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        // There are four outcomes. RESULT_OK with code 0 gives a parsed purchase, and RESULT_OK
        // with another code passes that code on. RESULT_CANCELED gives -1005 whatever the code,
        // and any other resultCode gives -1006.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            // Both strings must be present before parsing; either one missing gives -1008.
            if (purchaseData == null || dataSignature == null) {
                result = new IabResult(IABHELPER_UNKNOWN_ERROR,
                        "IAB returned null purchaseData or dataSignature");
                listener.onPurchaseFinished(result, null);
                return true;
            }
            Purchase purchase;
            try {
                // Malformed purchase JSON is reported as -1002 with no purchase.
                purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData, dataSignature);
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                listener.onPurchaseFinished(result, null);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."),
                    null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."),
                    null);
        } else {
            listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    /** Reads the owned purchases on a worker thread; the listener gets them on the main thread. */
    public void queryInventoryAsync(final InventoryListener listener) {
        // Each call starts its own thread, because queryInventory makes blocking service calls.
        new Thread(new Runnable() {
            public void run() {
                IabResult result;
                Inventory inv = null;
                try {
                    inv = queryInventory();
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                } catch (BillingException e) {
                    // On failure the listener receives a null Inventory and the exception's
                    // result.
                    result = e.result;
                }
                final IabResult result_f = result;
                final Inventory inv_f = inv;
                // Checked on the worker after the query, so a result is dropped if dispose ran in
                // the meantime.
                if (!disposed && listener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            listener.onQueryInventoryFinished(result_f, inv_f);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocking call that pages through getPurchases and merges every page into one Inventory.
     */
    Inventory queryInventory() throws BillingException {
        if (!setupDone || service == null) throw new BillingException(IABHELPER_SERVICE_UNAVAILABLE,
                "Billing service unavailable.");
        Inventory inv = new Inventory();
        String continueToken = null;
        try {
            // The first call passes a null token. Example: if page one returns a non-empty
            // continuation token and page two returns none, there are two calls and one merged
            // Inventory.
            do {
                Bundle ownedItems = service.getPurchases(3, context.getPackageName(),
                        ITEM_TYPE_INAPP, continueToken);
                int response = getResponseCode(ownedItems);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new BillingException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (purchaseDataList == null || signatureList == null) {
                    throw new BillingException(IABHELPER_BAD_RESPONSE,
                            "Bundle returned from getPurchases() doesn't contain required fields.");
                }
                // The data and signature lists are paired by index. A later purchase with the same
                // SKU replaces the earlier one in the Inventory.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    inv.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseDataList.get(i),
                            signatureList.get(i)));
                }
                // A null or empty token ends the loop.
                continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            } while (continueToken != null && continueToken.length() > 0);
        } catch (RemoteException e) {
            // Service and parse failures are turned into BillingException, so queryInventoryAsync
            // has a single catch.
            throw new BillingException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            throw new BillingException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        return inv;
    }

    /** Consumes the purchase on a worker thread; the listener is told on the main thread. */
    public void consumeAsync(final Purchase purchase, final BillingCallback listener) {
        new Thread(new Runnable() {
            public void run() {
                IabResult result;
                try {
                    consume(purchase);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK,
                            "Successful consume of sku " + purchase.getSku());
                } catch (BillingException e) {
                    // On failure the listener still gets the purchase, along with the error
                    // result.
                    result = e.result;
                }
                final IabResult result_f = result;
                if (!disposed && listener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            listener.onConsumeFinished(purchase, result_f);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocking call, used from the worker thread in consumeAsync.
     */
    void consume(Purchase purchase) throws BillingException {
        if (!setupDone || service == null) throw new BillingException(IABHELPER_SERVICE_UNAVAILABLE,
                "Billing service unavailable.");
        String token = purchase.getToken();
        // Purchase reads the token with optString, which gives an empty string rather than null
        // when the field is absent, so the length check covers that case.
        if (token == null || token.length() == 0) {
            throw new BillingException(IABHELPER_MISSING_TOKEN,
                    "Can't consume " + purchase.getSku() + ". No token.");
        }
        try {
            // Any non-zero reply becomes a BillingException that carries the reply's code.
            int response = service.consumePurchase(3, context.getPackageName(), token);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new BillingException(response, "Error consuming sku " + purchase.getSku());
            }
        } catch (RemoteException e) {
            throw new BillingException(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }

    /** The response code of a reply bundle; a missing one means OK. */
    static int getResponseCode(Bundle b) {
        // Example: a Long 3 yields 3, a String "3" yields -1002, and a null bundle yields 0.
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        else if (o instanceof Integer) return ((Integer) o).intValue();
        else if (o instanceof Long) return (int) ((Long) o).longValue();
        return IABHELPER_BAD_RESPONSE;
    }

    /**
     * Carries a ready IabResult, so the async workers can hand e.result straight to their
     * listener.
     */
    static class BillingException extends Exception {
        final IabResult result;

        BillingException(int response, String message) {
            super(message);
            result = new IabResult(response, message);
        }
    }
}
