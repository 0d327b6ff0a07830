package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Delete button on the detail page; hands deleteId and the message type to presenter.sendSeatStatus.
 */
class DeleteClickListener implements View.OnClickListener
{
    final ShowMessageDetail owner;
    private final int deleteId;
    private final int type;

    DeleteClickListener(ShowMessageDetail owner, int deleteId, int type)
    {
        this.owner = owner;
        this.deleteId = deleteId;
        this.type = type;
    }

    public void onClick(View view)
    {
        this.owner.owner.presenter.sendSeatStatus(this.deleteId, this.type);
    }
}
