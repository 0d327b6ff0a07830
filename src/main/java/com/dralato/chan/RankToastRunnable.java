package com.dralato.chan;

import android.widget.Toast;

class RankToastRunnable implements Runnable {
    final RankActivity rankActivity;
    private final String message;

    RankToastRunnable(RankActivity activity, String s) {
        rankActivity = activity;
        message = s;
    }

    @Override
    public void run() {
        // The toast must be created on the UI thread.
        Toast.makeText(rankActivity, message, Toast.LENGTH_LONG).show();
    }
}
