package com.dralato.chan.cusviews;

import android.view.View;

class AcceptFriendClickListener implements View.OnClickListener
{
    final InfoUserView view;

    AcceptFriendClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Calls connectionManager.sendAccept (a04, accept) for the user this view shows.
        this.view.connectionManager.sendAccept(this.view.userId);
    }
}
