package com.dralato.chan;

import android.view.View;

class HideDialogShowMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    HideDialogShowMessageRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The invite view is hidden only when it exists and is showing.
        if (activity.inviteView != null && activity.inviteView.getVisibility() == View.VISIBLE) {
            activity.inviteView.hide();
        }
        activity.showInfo(message);
    }
}
