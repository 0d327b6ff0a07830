/*
 * Stand-in for the Facebook SDK's AppEventsLogger. a(Context, appId) is activateApp: it does
 * nothing; nothing leaves the device.
 */
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    public static void a(Context context, String applicationId) {
    }
}
