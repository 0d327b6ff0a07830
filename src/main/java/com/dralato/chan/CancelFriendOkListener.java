/*
 * OK button of the unfriend dialog: closes the notice view, then sends the user ID that
 * ShowCancelFriendDialogRunnable captured when it opened the dialog.
 */
package com.dralato.chan;

import android.view.View;

class CancelFriendOkListener implements View.OnClickListener {
    final ShowCancelFriendDialogRunnable parent;
    private final int userId;

    CancelFriendOkListener(ShowCancelFriendDialogRunnable parent, int userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.noticeView.hide();
        this.parent.activity.gameClient.sendAction(this.userId);
    }
}
