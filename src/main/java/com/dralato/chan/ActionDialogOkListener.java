package com.dralato.chan;

import android.view.View;

class ActionDialogOkListener implements View.OnClickListener {
    final ShowActionDialogRunnable parent;

    ActionDialogOkListener(ShowActionDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.noticeView.hide();
        // The dialog is hidden first, then the room is left.
        parent.activity.leaveRoom();
    }
}
