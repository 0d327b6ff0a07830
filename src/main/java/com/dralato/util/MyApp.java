/*
 * Application subclass holding app-wide state: a cache of analytics trackers, the settings packet
 * that ItemLookup reads, and an analytics flag that is only stored here.
 */
package com.dralato.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dralato.model.Packet;
import com.dralato.chan.R;

import java.util.HashMap;

public class MyApp extends Application {

	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	HashMap<TrackerName, Tracker> trackers = new HashMap<MyApp.TrackerName, Tracker>();
	private static final String trackingId = "UA-XXXXXXXX-X";
	public static int launchCount = 0;
	private boolean analyticsEnabled;
	public String uid;
	public String sid;
	private Packet settings;

	/**
	 * Returns the tracker for the given name, creating and caching it on first use.
	 */
	synchronized public Tracker getTracker(TrackerName trackerId) {

		// Synchronized, so two threads asking for the same name at once share one cached tracker.
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker = null;

			// The app tracker comes from the app_tracker XML resource and the global one from
			// trackingId; any other name, so ECOMMERCE_TRACKER, uses the ecommerce_tracker
			// resource.
			if (trackerId == TrackerName.APP_TRACKER)
				tracker = analytics.newTracker(R.xml.app_tracker);
			else if (trackerId == TrackerName.GLOBAL_TRACKER)
				tracker = analytics.newTracker(trackingId);
			else
				tracker = analytics.newTracker(R.xml.ecommerce_tracker);

			trackers.put(trackerId, tracker);
		}
		return trackers.get(trackerId);
	}

	public Packet getSettings() {
		return settings;
	}

	public void setSettings(Packet settings) {
		this.settings = settings;
	}

	public void setAnalyticsEnabled(boolean analyticsEnabled) {
		this.analyticsEnabled = analyticsEnabled;
	}

	public boolean isAnalyticsEnabled() {
		return analyticsEnabled;
	}

}
