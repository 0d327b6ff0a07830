/*
 * Logs in by device ID off the UI thread. onPreExecute shows the loading overlay, and
 * doInBackground stores ApiClient's LoginResult in result. onPostExecute passes that result to
 * onDeviceLoginResult before hiding the overlay.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.model.LoginResult;
import com.dralato.util.ApiClient;

class LoginDeviceTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;
	LoginResult result;

	LoginDeviceTask(LoginActivity activity) {
		this.activity = activity;
	}

	protected String loginWithDevice(String... param) {
		result = ApiClient.loginWithDeviceId(this.activity, param[0]);
		// The string carries nothing; the outcome travels through the result field.
		return "";
	}

	protected void onLoginResult(String s) {
		super.onPostExecute(s);
		activity.onDeviceLoginResult(result);
		activity.hideLoadingOverlay();
	}

	@Override
	protected String doInBackground(String... param) {
		return loginWithDevice(param);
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
