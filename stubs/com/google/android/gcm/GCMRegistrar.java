/*
 * Stand-in for the GCM client library's GCMRegistrar, under the obfuscated names the app calls
 * (a = checkDevice, b = checkManifest, g = getRegistrationId, register). register() makes a
 * registration id for this install and delivers it the way the GCM service does: a
 * com.google.android.c2dm.intent.REGISTRATION ordered broadcast to the app's package, which
 * GCMBroadcastReceiver hands to <package>.GCMIntentService (its onRegistered). No network.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {
    static final String PREFS = "com.google.android.gcm";
    static final String PROPERTY_REG_ID = "regId";
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";

    private GCMRegistrar() {
    }

    /** checkDevice: every device the stand-in runs on can take part. */
    public static void a(Context context) {
    }

    /** checkManifest: nothing to check for the stand-in. */
    public static void b(Context context) {
    }

    /** getRegistrationId: the stored id, or "" before registration. */
    public static String g(Context context) {
        return prefs(context).getString(PROPERTY_REG_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        StringBuilder senders = new StringBuilder();
        for (String sender : senderIds) {
            if (senders.length() > 0) {
                senders.append(',');
            }
            senders.append(sender);
        }
        String regId = "standin-" + senders + "-" + UUID.randomUUID().toString();
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, regId);
        context.sendOrderedBroadcast(intent, null);
    }

    static void setRegistrationId(Context context, String regId) {
        prefs(context).edit().putString(PROPERTY_REG_ID, regId).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
