/*
 * Stand-in for the Facebook SDK's session status callback, under the obfuscated name the app
 * calls (com.facebook.bz). Session.StatusCallback extends it.
 */
package com.facebook;

public interface bz {
    void call(Session session, SessionState state, Exception exception);
}
