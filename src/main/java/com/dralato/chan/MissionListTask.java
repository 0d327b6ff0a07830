package com.dralato.chan;

import android.os.AsyncTask;
import android.view.View;

import com.dralato.model.Mission;
import com.dralato.util.ApiClient;

import java.util.List;

/**
 * Loads the mission list off the UI thread. The result string is always empty; the list itself is
 * kept in missions and may be null.
 */
class MissionListTask extends AsyncTask<String, Void, String> {
    final ChoiceServerActivity activity;
    List<Mission> missions;

    MissionListTask(ChoiceServerActivity activity) {
        super();
        missions = null;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadMissions(params);
    }

    protected String loadMissions(String... urls) {
        missions = ApiClient.loadMissions(activity.getApplicationContext());
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        showMissions(result);
    }

    protected void showMissions(String result) {
        super.onPostExecute(result);
        activity.hideLoading();

        // This branch and the next run only while showWarning is false. The button also needs a
        // non-null list.
        if (!activity.showWarning && this.missions != null && activity.paymentEnabled)
            activity.missionButton.setVisibility(View.VISIBLE);

        if (!activity.showWarning && activity.paymentEnabled) {
            activity.handleLoginType(missions);
        }

        if (activity.showWarning) {
            activity.showMissionView(missions);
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
