/*
 * Stand-in for Google Analytics' HitBuilders.EventBuilder, under the obfuscated names the app
 * calls (com.google.android.gms.analytics.h: a(String) = setCategory, c(String) = setAction,
 * a() = build).
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, String> params = new HashMap<String, String>();

    public h() {
        params.put("&t", "event");
    }

    /** setCategory */
    public h a(String category) {
        params.put("&ec", category);
        return this;
    }

    /** setAction */
    public h c(String action) {
        params.put("&ea", action);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(params);
    }
}
