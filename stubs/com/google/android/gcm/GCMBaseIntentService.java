/*
 * Stand-in for the GCM client library's GCMBaseIntentService, under the obfuscated names the app
 * overrides (a = onRecoverableError, b = onError, c = onRegistered, d = onUnregistered).
 * onHandleIntent dispatches RECEIVE to onMessage and REGISTRATION to c; the stand-in never
 * unregisters nor fails, so a, b and d are there only for the app to override.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
    }

    protected abstract void onMessage(Context context, Intent intent);

    /** onRecoverableError */
    protected boolean a(Context context, String errorId) {
        return true;
    }

    /** onError */
    protected abstract void b(Context context, String errorId);

    /** onRegistered */
    protected abstract void c(Context context, String registrationId);

    /** onUnregistered */
    protected abstract void d(Context context, String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (GCMRegistrar.ACTION_RECEIVE.equals(action)) {
            onMessage(context, intent);
        } else if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
            String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
            if (regId != null) {
                GCMRegistrar.setRegistrationId(context, regId);
                c(context, regId);
            }
        }
    }
}
