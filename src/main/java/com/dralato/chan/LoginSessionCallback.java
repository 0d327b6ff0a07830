/*
 * Facebook session status callback that continues login with the session token only while
 * fbLoginPending is set; otherwise the status change is ignored.
 */
package com.dralato.chan;

import com.facebook.Session;
import com.facebook.SessionState;

class LoginSessionCallback implements Session.StatusCallback {
	final LoginActivity activity;

	LoginSessionCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (activity.fbLoginPending) {
			activity.startFacebookLoginWithToken();
		}
	}
}
