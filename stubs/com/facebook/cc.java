/*
 * Stand-in for the Facebook SDK's Settings, under the obfuscated name the app calls
 * (com.facebook.cc). a(LoggingBehavior) is addLoggingBehavior: the stand-in logs nothing, so it
 * does nothing.
 */
package com.facebook;

public final class cc {
    private cc() {
    }

    public static void a(LoggingBehavior behavior) {
    }
}
