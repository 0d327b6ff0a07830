package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.util.ApiClient;

class FetchStringTask extends AsyncTask<String, Void, String> {

	final NganHangActivity activity;
	String response;
	
	FetchStringTask(NganHangActivity act) {
		activity = act;
	}
	
	/**
	 * Expects at least two strings, passed on to requestSmsSyntax in this order.
	 */
	protected String fetchData(String... arg0) {
		response = ApiClient
	            .requestSmsSyntax(activity.tamtayId, arg0[0], arg0[1]);
		return "";
	}

	protected void onFetched(String result) {
		super.onPostExecute(result);
		// The response field is set in the background and read here on the UI thread.
		activity.handleSmsResponse(response);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return fetchData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		onFetched(result);
	}	
	
}
