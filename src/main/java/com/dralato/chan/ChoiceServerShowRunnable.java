package com.dralato.chan;

import android.view.View;

class ChoiceServerShowRunnable implements Runnable {
    final ChoiceServerActivity activity;

    ChoiceServerShowRunnable(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is posted so the change runs on the UI thread.
        activity.choiceServerBar.setVisibility(View.VISIBLE);
    }
}
