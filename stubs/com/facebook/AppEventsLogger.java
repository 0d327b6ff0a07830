/*
 * Stand-in for the Facebook SDK's AppEventsLogger. a(Context, appId) is activateApp: it only
 * counts activations; nothing leaves the device.
 */
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    private static int activations;

    public static void a(Context context, String applicationId) {
        activations++;
    }

    public static int getActivationCount() {
        return activations;
    }
}
