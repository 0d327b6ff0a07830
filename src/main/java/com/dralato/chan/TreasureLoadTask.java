/*
 * Loads treasure data off the UI thread. onPreExecute shows loading; doInBackground stores the
 * ApiClient result in treasure; onPostExecute hides loading, adds a TreasureView to rootLayout on
 * first use and hands it the data with a TreasureAmountListener.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.chan.cusviews.TreasureView;
import com.dralato.model.Payload;
import com.dralato.util.ApiClient;

class TreasureLoadTask extends AsyncTask<String, Void, String> {
    final ChoiceServerActivity activity;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the background
     * write visible there.
     */
    Payload treasure;

    TreasureLoadTask(ChoiceServerActivity activity) {
        super();
        treasure = null;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadTreasure(params);
    }

    protected String loadTreasure(String... urls) {
        treasure = ApiClient.loadTreasures(activity.getApplicationContext());
        // Always empty; showTreasure passes it on to super and reads nothing from it.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        showTreasure(result);
    }

    protected void showTreasure(String result) {
        super.onPostExecute(result);

        activity.hideLoading();
        if (activity.treasureView == null) {
            activity.treasureView = new TreasureView(activity);
            activity.rootLayout.addView(activity.treasureView, activity.createFullLayoutParams());
        }
        activity.treasureView.showTreasure(treasure, new TreasureAmountListener(this));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }
}
