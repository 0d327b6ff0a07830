package com.dralato.chan;

import android.os.AsyncTask;
import android.view.View;

import com.dralato.model.Mission;
import com.dralato.util.ApiClient;

import java.util.List;

/**
 * Loads the mission list off the UI thread. The result string is always empty; the list itself is
 * kept in servers and may be null.
 */
class ServerListTask extends AsyncTask<String, Void, String> {
    final ChoiceServerActivity activity;
    List<Mission> servers;

    ServerListTask(ChoiceServerActivity activity) {
        super();
        servers = null;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadServers(params);
    }

    protected String loadServers(String... urls) {
        servers = ApiClient.loadMissions(activity.getApplicationContext());
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        showServers(result);
    }

    protected void showServers(String result) {
        super.onPostExecute(result);
        activity.hideLoading();

        // This branch and the next run only while showWarning is false. The button also needs a
        // non-null list.
        if (!activity.showWarning && this.servers != null && activity.paymentEnabled)
            activity.missionButton.setVisibility(View.VISIBLE);

        if (!activity.showWarning && activity.paymentEnabled) {
            activity.handleLoginType(servers);
        }

        if (activity.showWarning) {
            activity.showMissionView(servers);
        }

        // From now on, any later run of this task takes the showMissionView branch.
        activity.showWarning = true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

}
