package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.util.ApiClient;

class FetchStringTask extends AsyncTask {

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
	            .requestSmsSyntax(activity.userId, arg0[0], arg0[1]);
		return "";
	}

	protected void onFetched(String result) {
		super.onPostExecute(result);
		// The response field is set in the background and read here on the UI thread.
		activity.processSmsSyntax(response);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchData((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onFetched((String) result);
	}	
	
}
