package com.dralato.chan;

class ChoiceServerShowRunnable implements Runnable {
    final ChoiceServerActivity activity;

    ChoiceServerShowRunnable(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE. This is posted so the change runs on the UI thread.
        activity.choiceServerBar.setVisibility(0);
    }
}
