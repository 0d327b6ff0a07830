package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Opens the compose page addressed to the sender, carrying the messageId of the message shown.
 */
class AnswerClickListener implements View.OnClickListener
{
    final ShowMessageDetail owner;
    private final String sender;
    private final int messageId;

    AnswerClickListener(ShowMessageDetail owner, String sender, int messageId)
    {
        this.owner = owner;
        this.sender = sender;
        this.messageId = messageId;
    }

    public void onClick(View view)
    {
        this.owner.owner.showWriteMessage(this.sender, this.messageId);
    }
}
