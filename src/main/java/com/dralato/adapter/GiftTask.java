/*
 * Fetches a mission's reward off the UI thread and hands it back to a MissionAdapter.
 * doInBackground passes the first parameter to ApiClient.loadMission and keeps the ChestReward in
 * a field. onPostExecute then gives that field, not the returned empty string, to applyResult on
 * the UI thread.
 */
package com.dralato.adapter;

import android.os.AsyncTask;

import com.dralato.model.ChestReward;
import com.dralato.util.ApiClient;

public class GiftTask extends AsyncTask<String, String, String> {
	final MissionAdapter adapter;
	ChestReward result = null;

	public GiftTask(MissionAdapter adapter) {
		this.adapter = adapter;
	}

	protected String fetchResult(String... params) {
		result = ApiClient.loadMission(adapter.context, params[0]);
		return "";
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		this.adapter.applyResult(this.result);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchResult(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
