/*
 * Shows the given message in the shared notice view and points its OK button at
 * AutoTourDialogOkListener, replacing any listener set before; the button background is left as
 * last set.
 */
package com.dralato.chan;

class ShowAutoTourDialogRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowAutoTourDialogRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.getBtnOk().setOnClickListener(new AutoTourDialogOkListener(this));
    }
}
