/*
 * Background task that calls ApiClient.requestSmsSyntax with tamtayId and its first two arguments.
 * It stores the reply in response and hands it to handleSmsResponse on the UI thread.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.util.ApiClient;

class SmsSyntaxTask extends AsyncTask<String, Void, String> {

	final NganHangActivity activity;
	String response;
	
	SmsSyntaxTask(NganHangActivity act) {
		activity = act;
	}
	
	/**
	 * Both params[0] and params[1] must be supplied by execute.
	 */
	protected String fetchData(String... params) {
		response = ApiClient
	            .requestSmsSyntax(activity.tamtayId, params[0], params[1]);
		return "";
	}

	protected void onFetched(String result) {
		super.onPostExecute(result);
		activity.handleSmsResponse(response);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onFetched(result);
	}	
	
}
