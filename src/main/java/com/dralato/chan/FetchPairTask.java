/*
 * Background task that sends a purchase's data and signature, together with the activity's
 * tamtayId, to ApiClient.verifyGooglePlayOrder. It keeps the reply in response and passes it to
 * showServerRequestResult on the UI thread.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.util.ApiClient;

class FetchPairTask extends AsyncTask<String, Void, String> {

	final NganHangActivity activity;
	
	String response;
	FetchPairTask(NganHangActivity act) {
		activity = act;
	}
	
	protected String fetchPair(String... arg0) {
		 // Expects at least two arguments: the purchase data first, then the signature.
		 String purchaseData = arg0[0];
		 String signature = arg0[1];
		 response = ApiClient
		            .verifyGooglePlayOrder(activity.tamtayId, purchaseData, signature);
		 return "";
	}

	protected void onFetchedPair(String result) {
		super.onPostExecute(result);
		activity.showServerRequestResult(response);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return fetchPair(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		onFetchedPair(result);
	}	
	
}
