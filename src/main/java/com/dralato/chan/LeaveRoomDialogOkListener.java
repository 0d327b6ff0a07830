/*
 * OK button of the leave-room dialog: closes the notice view first, then calls leaveRoom on the
 * activity.
 */
package com.dralato.chan;

import android.view.View;

class LeaveRoomDialogOkListener implements View.OnClickListener {
    final ShowLeaveRoomDialogRunnable parent;

    LeaveRoomDialogOkListener(ShowLeaveRoomDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.noticeView.hide();
        parent.activity.leaveRoom();
    }
}
