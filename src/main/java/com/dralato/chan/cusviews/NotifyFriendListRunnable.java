package com.dralato.chan.cusviews;

class NotifyFriendListRunnable implements Runnable
{
    final BoxFriendOnline owner;

    NotifyFriendListRunnable(BoxFriendOnline owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        // Adapter changes must be signalled on the UI thread, hence a Runnable.
        this.owner.searchAdapter.notifyDataSetChanged();
    }
}
