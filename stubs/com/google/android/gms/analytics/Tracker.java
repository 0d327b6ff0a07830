/*
 * Stand-in for Google Analytics' Tracker. a(Map) is send: hits are kept in memory for tests to
 * read (getHits); nothing leaves the device.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker() {
    }

    /** send */
    public synchronized void a(Map<String, String> params) {
        hits.add(new HashMap<String, String>(params));
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<Map<String, String>>(hits);
    }
}
