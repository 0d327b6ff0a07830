/*
 * Stand-in for Google Analytics' CampaignTrackingReceiver (INSTALL_REFERRER): it keeps the last
 * referrer it was handed, for tests to read; nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    private static String lastReferrer;

    public CampaignTrackingReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (CampaignTrackingReceiver.class) {
            lastReferrer = intent.getStringExtra("referrer");
        }
    }

    public static synchronized String getLastReferrer() {
        return lastReferrer;
    }
}
