/*
 * Loads the game config before login. onPreExecute shows the loading overlay on the UI thread.
 * doInBackground fetches a Packet through ApiClient and stores it as the application's settings.
 * onPostExecute then runs checkVersionAndAutoLogin and prints any exception it throws.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.model.Packet;
import com.dralato.util.ApiClient;
import com.dralato.util.MyApp;

class LoginLoadAppTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;

	LoginLoadAppTask(LoginActivity activity) {
		this.activity = activity;
	}

	protected String loadAppConfig(String... param) {
		Packet packet = ApiClient.loadGameConfig(activity.getApplicationContext());
		((MyApp) activity.getApplicationContext()).setSettings(packet);
		// The returned string is unused; completion alone triggers the version check.
		return "";
	}

	protected void onAppConfigLoaded(String result) {
		super.onPostExecute(result);
		try {
			activity.checkVersionAndAutoLogin();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... param) {
		return loadAppConfig(param);
	}

	@Override
	protected void onPostExecute(String result) {
		onAppConfigLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingOverlay();
	}
}
