/*
 * Loads data for NganHangActivity in the background: the SMS package list from ApiClient for
 * tamtayId, plus an SMS code when the activity flag and the app settings allow it. Loading is
 * shown before the task starts. Afterwards, on the UI thread, the list goes to populateCardList
 * and the code goes to showPasswordPrompt.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.model.Packet;
import com.dralato.model.Choice;
import com.dralato.util.ApiClient;
import com.dralato.util.AppUtils;
import com.dralato.util.MyApp;

import java.util.List;

class LoadDataTask extends AsyncTask<String, Void, String> {

	final NganHangActivity activity;
	List<Choice> results;
	/**
	 * Stays -1 unless a code is generated, so showPasswordPrompt receives -1 when settings or
	 * their meta are missing, or when paymentAndroid, paymentEnabled or smsEnabled does not allow
	 * it.
	 */
	int smsCode = -1;
	
	LoadDataTask(NganHangActivity act) {
		activity = act;
	}

	protected String loadData(String... params) {
		results = ApiClient.fetchSmsPackages(activity.tamtayId);
		Packet settings = ((MyApp) activity.getApplicationContext()).getSettings();
		if(settings != null && settings.meta != null) {
			if(activity.paymentAndroid && settings.meta.paymentEnabled == 1 && settings.meta.smsEnabled == 1) {
				smsCode = ApiClient.generateSmsCode(AppUtils.getDeviceId(activity));
			}
		}
		return "";
	}

	protected void onLoaded(String result) {
		super.onPostExecute(result);
		activity.populateCardList(results);
		activity.showPasswordPrompt(smsCode);
	}

	@Override
	protected String doInBackground(String... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoaded(result);
	}	
	
	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

}
