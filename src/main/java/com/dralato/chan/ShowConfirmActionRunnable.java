package com.dralato.chan;

/**
 * Confirmation dialog whose OK sends the confirmation to the game client. The background is reset
 * because the button is shared.
 */
class ShowConfirmActionRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowConfirmActionRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.getBtnOk().setOnClickListener(new ConfirmActionOkListener(this));
    }
}
