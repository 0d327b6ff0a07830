/*
 * Holds five int constants named after styles; being static final with constant values, they are
 * copied into callers at compile time.
 */
package com.dralato.chan;

public final class StyleResourceIds {
    public static final int Theme_D1NoTitleDim = 2131427331;
    public static final int com_facebook_loginview_default_style = 2131427328;
    public static final int com_facebook_loginview_silver_style = 2131427329;
    public static final int commonGridView = 2131427332;
    public static final int tooltip_bubble_text = 2131427330;
}
