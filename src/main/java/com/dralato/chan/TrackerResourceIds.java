/*
 * Three int constants with consecutive values, one per tracker name.
 */
package com.dralato.chan;

public final class TrackerResourceIds {
    public static final int app_tracker = 2131034112;
    public static final int ecommerce_tracker = 2131034113;
    public static final int global_tracker = 2131034114;
}
