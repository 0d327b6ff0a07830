/*
 * Stand-in for the GCM client library's GCMBaseIntentService, under the obfuscated names the app
 * overrides (a = onRecoverableError, b = onError, c = onRegistered, d = onUnregistered).
 * onHandleIntent dispatches RECEIVE to onMessage and REGISTRATION to c, d or b by its extras.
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
            String unregistered = intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
            if (regId != null) {
                GCMRegistrar.setRegistrationId(context, regId);
                c(context, regId);
            } else if (unregistered != null) {
                GCMRegistrar.setRegistrationId(context, "");
                d(context, unregistered);
            } else if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    a(context, error);
                } else {
                    b(context, error);
                }
            }
        }
    }
}
