/*
 * Leave-room notice: resets the shared OK background, shows the message, hides the cancel button
 * and binds OK to LeaveRoomDialogOkListener.
 */
package com.dralato.chan;

class ShowLeaveRoomDialogRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowLeaveRoomDialogRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.hideCancelButton();
        this.activity.noticeView.getBtnOk().setOnClickListener(new LeaveRoomDialogOkListener(this));
    }
}
