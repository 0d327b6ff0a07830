package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Delete button on the detail page; hands messageId and the message type to presenter.sendDelete.
 */
class DeleteClickListener implements View.OnClickListener
{
    final ShowMessageDetail owner;
    private final int messageId;
    private final int type;

    DeleteClickListener(ShowMessageDetail owner, int messageId, int type)
    {
        this.owner = owner;
        this.messageId = messageId;
        this.type = type;
    }

    public void onClick(View view)
    {
        this.owner.owner.presenter.sendDelete(this.messageId, this.type);
    }
}
