/*
 * Stand-in for the Facebook SDK's SessionState.
 */
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    /**
     * The SDK's OPENING state is absent here.
     */
    OPENED,
    OPENED_TOKEN_UPDATED,
    CLOSED_LOGIN_FAILED,
    CLOSED;

    boolean isOpened() {
        return this == OPENED || this == OPENED_TOKEN_UPDATED;
    }

    boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
