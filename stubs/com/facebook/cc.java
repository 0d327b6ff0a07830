/*
 * Stand-in for the Facebook SDK's Settings, under the obfuscated name the app calls
 * (com.facebook.cc). a(LoggingBehavior) is addLoggingBehavior: the behaviours are only kept.
 */
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public final class cc {
    private static final Set<LoggingBehavior> behaviors = new HashSet<LoggingBehavior>();

    private cc() {
    }

    public static void a(LoggingBehavior behavior) {
        synchronized (behaviors) {
            behaviors.add(behavior);
        }
    }
}
