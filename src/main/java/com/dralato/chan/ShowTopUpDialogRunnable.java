/*
 * Top-up notice: gives the shared OK button the top-up background, shows the message and binds OK
 * to TopUpDialogOkListener, which opens the bank.
 */
package com.dralato.chan;

class ShowTopUpDialogRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowTopUpDialogRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_napquan);
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.getBtnOk().setOnClickListener(new TopUpDialogOkListener(this));
    }
}
