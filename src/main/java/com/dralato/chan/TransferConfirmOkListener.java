/*
 * OK button of the transfer confirmation: closes the notice view, then sends the type, nick and
 * amount captured when the dialog was shown, the same values its message displayed.
 */
package com.dralato.chan;

import android.view.View;

class TransferConfirmOkListener implements View.OnClickListener {
    final ShowTransferConfirmRunnable parent;
    private final int type;
    private final String nick;
    private final int amount;

    TransferConfirmOkListener(ShowTransferConfirmRunnable parent, int type, String nick, int amount) {
        this.parent = parent;
        this.type = type;
        this.nick = nick;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.noticeView.hide();
        this.parent.activity.gameClient.sendTransfer(this.type, this.nick, this.amount);
    }
}
