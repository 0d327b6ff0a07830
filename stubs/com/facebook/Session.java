/*
 * Stand-in for the Facebook SDK's Session, under the obfuscated member names the app calls
 * (m = getActiveSession, a(Session) = setActiveSession, b = isOpened, c = isClosed, d = getState,
 * f = getAccessToken, l = closeAndClearTokenInformation, ...). It signs nobody in: opening a
 * session fails with CLOSED_LOGIN_FAILED unless a test has called setTestToken, in which case the
 * session opens with that token. No network.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final String SAVE_STATE = "com.facebook.standin.Session.state";
    private static final String SAVE_TOKEN = "com.facebook.standin.Session.token";

    private static Session activeSession;
    private static String testToken;

    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private final List<bz> callbacks = new ArrayList<bz>();

    public interface StatusCallback extends bz {
    }

    public static class OpenRequest {
        bz callback;

        public OpenRequest(Activity activity) {
        }

        /** setPermissions */
        public OpenRequest b(List<String> permissions) {
            return this;
        }

        /** setCallback */
        public OpenRequest b(bz callback) {
            this.callback = callback;
            return this;
        }
    }

    /** Stand-in only: the token the next opened session gets; null (the default) signs nobody in. */
    public static synchronized void setTestToken(String token) {
        testToken = token;
    }

    public Session(Context context) {
    }

    /** getActiveSession */
    public static synchronized Session m() {
        return activeSession;
    }

    /** setActiveSession */
    public static synchronized void a(Session session) {
        activeSession = session;
    }

    /** restoreSession: a session saved by a(Session, Bundle), or null. */
    public static Session a(Context context, Object tokenCachingStrategy, bz callback, Bundle bundle) {
        if (bundle == null || bundle.getString(SAVE_STATE) == null) {
            return null;
        }
        Session session = new Session(context);
        session.state = SessionState.valueOf(bundle.getString(SAVE_STATE));
        session.accessToken = bundle.getString(SAVE_TOKEN);
        if (callback != null) {
            session.a(callback);
        }
        return session;
    }

    /** openActiveSession: a new active session, opened for read. */
    public static Session a(Activity activity, boolean allowLoginUI, bz callback) {
        Session session = new Session(activity);
        a(session);
        session.a(new OpenRequest(activity).b(callback));
        return session.b() ? session : null;
    }

    /** saveSession */
    public static void a(Session session, Bundle bundle) {
        if (session != null && bundle != null) {
            bundle.putString(SAVE_STATE, session.state.name());
            bundle.putString(SAVE_TOKEN, session.accessToken);
        }
    }

    /** isOpened */
    public final boolean b() {
        return state.isOpened();
    }

    /** isClosed */
    public final boolean c() {
        return state.isClosed();
    }

    /** getState */
    public final SessionState d() {
        return state;
    }

    /** getAccessToken */
    public final String f() {
        return b() ? accessToken : null;
    }

    /** closeAndClearTokenInformation */
    public final void l() {
        accessToken = null;
        setState(SessionState.CLOSED, null);
    }

    /** openForRead: opens with the test token, else fails. */
    public final void a(OpenRequest request) {
        if (request.callback != null) {
            a(request.callback);
        }
        String token;
        synchronized (Session.class) {
            token = testToken;
        }
        if (token != null) {
            accessToken = token;
            setState(SessionState.OPENED, null);
        } else {
            setState(SessionState.CLOSED_LOGIN_FAILED,
                    new Exception("Facebook stand-in: nobody signed in"));
        }
    }

    /** onActivityResult: the stand-in starts no login activity, so there is nothing to handle. */
    public final boolean a(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** addCallback */
    public final void a(bz callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    /** removeCallback */
    public final void b(bz callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    private void setState(SessionState newState, Exception exception) {
        state = newState;
        List<bz> copy;
        synchronized (callbacks) {
            copy = new ArrayList<bz>(callbacks);
        }
        for (bz callback : copy) {
            callback.call(this, newState, exception);
        }
    }
}
