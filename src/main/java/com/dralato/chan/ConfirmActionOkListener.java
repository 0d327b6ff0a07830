package com.dralato.chan;

import android.view.View;

/**
 * Notice dialog "Đồng ý" button: sends the confirmation to the game client
 * and closes the dialog.
 */
class ConfirmActionOkListener implements View.OnClickListener {
    final ShowConfirmActionRunnable parent;

    ConfirmActionOkListener(ShowConfirmActionRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Sent before hiding. If the send throws, the dialog stays open.
        parent.activity.gameClient.sendReady();
        parent.activity.noticeView.hide();
    }
}
