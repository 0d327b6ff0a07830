/*
 * Plain notice dialog: resets the shared OK button's background, shows the message and binds an OK
 * listener that only closes the dialog, replacing any earlier one.
 */
package com.dralato.chan;

class ShowConfirmDialogRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowConfirmDialogRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.getBtnOk().setOnClickListener(new ConfirmDialogCloseListener(this));
    }
}
