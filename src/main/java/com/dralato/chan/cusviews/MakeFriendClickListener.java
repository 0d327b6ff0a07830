package com.dralato.chan.cusviews;

import android.view.View;

class MakeFriendClickListener implements View.OnClickListener
{
    final InfoUserView view;

    MakeFriendClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Passes the shown user's id to connectionManager.sendFriendRequest (a03, friend request).
        this.view.connectionManager.sendFriendRequest(this.view.userId);
    }
}
