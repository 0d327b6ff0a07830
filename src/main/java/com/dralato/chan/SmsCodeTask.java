package com.dralato.chan;

import android.os.AsyncTask;

import com.dralato.util.ApiClient;
import com.dralato.util.AppUtils;

/**
 * Fetches a number for this device's ID off the UI thread and hands it to showPasswordPrompt.
 */
class SmsCodeTask extends AsyncTask<String, Void, String> {

    final ChoiceServerActivity activity;
    int smsCode;

    SmsCodeTask(ChoiceServerActivity activity) {
        super();
        // -1 stays in smsCode until loadCount stores the fetched value.
        smsCode = -1;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCount(params);
    }

    protected String loadCount(String... urls) {
        smsCode = ApiClient.generateSmsCode(AppUtils.getDeviceId(activity));
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        showCount(result);
    }

    protected void showCount(String result) {
        super.onPostExecute(result);
        activity.showPasswordPrompt(smsCode);
    }
}
