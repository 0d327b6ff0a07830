/*
 * Logs in with Facebook off the UI thread, using the first execute argument. The overlay is shown
 * first and ApiClient's LoginResult is kept in result. After completion onFacebookLoginResult
 * receives it, and then the overlay is hidden.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.model.LoginResult;
import com.dralato.util.ApiClient;

class LoginFacebookTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;
	LoginResult result;

	LoginFacebookTask(LoginActivity activity) {
		this.activity = activity;
	}

	protected String loginWithFacebook(String... param) {
		this.result = ApiClient.loginWithFacebook(activity, param[0]);
		// The outcome travels through the result field, not this string.
		return "";
	}

	protected void onLoginResult(String result) {
		super.onPostExecute(result);
		activity.onFacebookLoginResult(this.result);
		activity.hideLoadingOverlay();
	}

	@Override
	protected String doInBackground(String... param) {
		return loginWithFacebook(param);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoginResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingOverlay();
	}
}
