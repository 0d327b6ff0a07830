package com.dralato.chan.cusviews;

import com.dralato.model.Friend;

import java.util.List;

class NotifyFriendListRunnable implements Runnable
{
    final BoxFriendOnline owner;
    private final List<Friend> items;

    NotifyFriendListRunnable(BoxFriendOnline owner, List<Friend> items)
    {
        this.owner = owner;
        this.items = items;
    }

    public void run()
    {
        // Adapter data must change and be signalled on the UI thread, hence a Runnable.
        this.owner.friends.addAll(this.items);
        this.owner.searchAdapter.notifyDataSetChanged();
    }
}
