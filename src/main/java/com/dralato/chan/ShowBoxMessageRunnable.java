/*
 * Opens the write-message box for one user: hides the friend box, creates the message box on first
 * use, fills it for name and uid, then makes it visible.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.BoxMessage;

class ShowBoxMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final String name;
    private final int uid;

    ShowBoxMessageRunnable(ListTableActivity activity, String name, int uid) {
        this.activity = activity;
        this.name = name;
        this.uid = uid;
    }

    @Override
    public void run() {
        if (this.activity.friendBox != null) {
            this.activity.friendBox.setVisibility(View.GONE);
        }

        // Created and added to mycontent once, then reused.
        if (this.activity.messageBox == null) {
            this.activity.messageBox = new BoxMessage(this.activity);
            this.activity.mycontent.addView(this.activity.messageBox, this.activity.fullScreenLayoutParams());
        }

        // Filled before being made visible, so the box appears with this recipient's data.
        this.activity.messageBox.showWriteMessage(this.name, this.uid);
        this.activity.messageBox.setVisibility(View.VISIBLE);
    }
}
