/*
 * Stand-in for Google Analytics' GoogleAnalytics: hands out one Tracker per tracker config
 * (XML resource id or tracking id). No network.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        return tracker("res:" + configResId);
    }

    public synchronized Tracker newTracker(String trackingId) {
        return tracker(trackingId);
    }

    private Tracker tracker(String name) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker();
            trackers.put(name, tracker);
        }
        return tracker;
    }

    /**
     * This does nothing here, whereas in Google Analytics it drives automatic activity tracking
     * when that tracking is enabled.
     */
    public synchronized void reportActivityStart(Activity activity) {
    }

    public synchronized void reportActivityStop(Activity activity) {
    }
}
