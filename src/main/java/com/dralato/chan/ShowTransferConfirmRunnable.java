/*
 * Asks the player to confirm a transfer: raises the notice view, shows the formatted amount and
 * the target nick, and binds OK to a listener that holds the same type, nick and amount.
 */
package com.dralato.chan;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class ShowTransferConfirmRunnable implements Runnable {
    final ListTableActivity activity;
    private final int amount;
    private final String nick;
    private final int type;

    ShowTransferConfirmRunnable(ListTableActivity activity, int amount, String nick, int type) {
        this.activity = activity;
        this.amount = amount;
        this.nick = nick;
        this.type = type;
    }

    @Override
    public void run() {
        // Groups digits by three with the default locale's separator, e.g. 1234567 formats as
        // 1,234,567 in an English locale.
        NumberFormat formatter = new DecimalFormat("#,###,###,###");
        this.activity.noticeView.bringToFront();
        this.activity.noticeView.showMessage("Bạn có chắc chắn muốn chuyển " + formatter.format(this.amount)
                + " Quan cho tài khoản " + this.nick);
        this.activity.noticeView.getBtnOk()
                .setOnClickListener(new TransferConfirmOkListener(this, this.type, this.nick, this.amount));
    }
}
