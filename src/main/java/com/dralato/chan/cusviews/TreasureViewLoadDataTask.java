package com.dralato.chan.cusviews;

import android.os.AsyncTask;

import com.dralato.model.ChestReward;
import com.dralato.util.ApiClient;

/**
 * AsyncTask that loads the treasure box off the main thread and hands the result to the view.
 */
class TreasureViewLoadDataTask extends AsyncTask<String, Void, String> {

    final TreasureView treasureView;
    /**
     * Written by the background step and read in onPostExecute; stays null until a load has run.
     */
    ChestReward result;

    TreasureViewLoadDataTask(TreasureView treasureView) {
        this.result = null;
        this.treasureView = treasureView;
    }

    /**
     * Runs on the worker thread. The loaded value travels through the result field; the returned
     * empty string carries nothing.
     */
    protected String fetchData(String... params) {
        this.result = ApiClient.loadTreasureBox(this.treasureView.context);
        return "";
    }

    /**
     * Runs on the main thread after fetchData, so showReward gets whatever result the load stored.
     */
    protected void finishLoad(String value) {
        super.onPostExecute(value);
        this.treasureView.showReward(this.result);
    }

    /**
     * Bridges the AsyncTask signature to the typed fetchData.
     */
    protected String doInBackground(String... params) {
        return fetchData(params);
    }

    /**
     * Bridges the AsyncTask signature to the typed finishLoad.
     */
    protected void onPostExecute(String value) {
        finishLoad(value);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
