/*
 * Runnable that applies a loaded page to the friend box: it records listType, adds the items to
 * friends and notifies listAdapter so the list redraws.
 */
package com.dralato.chan.cusviews;

import java.util.List;

class BoxFriendOnlineUpdateRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final int listType;
    private final List items;

    BoxFriendOnlineUpdateRunnable(BoxFriendOnline boxFriendOnline, int listType, List list) {
        this.friendView = boxFriendOnline;
        this.listType = listType;
        this.items = list;
    }

    public void run() {
        this.friendView.listType = this.listType;
        // addAll appends, so entries already in friends stay ahead of the new ones.
        this.friendView.friends.addAll(this.items);
        this.friendView.listAdapter.notifyDataSetChanged();
    }
}
