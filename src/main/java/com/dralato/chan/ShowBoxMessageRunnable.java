package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.BoxMessage;

class ShowBoxMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;
    private final int type;

    ShowBoxMessageRunnable(ListTableActivity activity, String message, int type) {
        this.activity = activity;
        this.message = message;
        this.type = type;
    }

    @Override
    public void run() {
        // The friend box is hidden so it does not cover the message box.
        if (this.activity.friendBox != null) {
            this.activity.friendBox.setVisibility(View.GONE);
        }

        // Created and added to mycontent once, then reused.
        if (this.activity.messageBox == null) {
            this.activity.messageBox = new BoxMessage(this.activity);
            this.activity.mycontent.addView(this.activity.messageBox, this.activity.fullScreenLayoutParams());
        }

        this.activity.messageBox.showWriteMessage(this.message, this.type);
        // Made visible explicitly because other runnables hide this box with GONE.
        this.activity.messageBox.setVisibility(View.VISIBLE);
    }
}
