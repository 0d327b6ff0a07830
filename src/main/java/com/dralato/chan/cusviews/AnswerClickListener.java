package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Opens the compose page addressed to the sender of the message shown.
 */
class AnswerClickListener implements View.OnClickListener
{
    final ShowMessageDetail owner;
    private final String sender;
    private final int senderId;

    AnswerClickListener(ShowMessageDetail owner, String sender, int senderId)
    {
        this.owner = owner;
        this.sender = sender;
        this.senderId = senderId;
    }

    public void onClick(View view)
    {
        this.owner.owner.showWriteMessage(this.sender, this.senderId);
    }
}
