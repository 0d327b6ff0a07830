package com.dralato.chan.cusviews;

import com.dralato.model.Event;

/**
 * Puts the found friend in the search adapter and tells it that its data has changed, so the list
 * redraws.
 */
class BoxFriendOnlineRefreshTask implements Runnable {

    final BoxFriendOnline friendView;
    private final Event friend;

    BoxFriendOnlineRefreshTask(BoxFriendOnline boxFriendOnline, Event friend) {
        this.friendView = boxFriendOnline;
        this.friend = friend;
    }

    public void run() {
        this.friendView.searchAdapter.setFriend(this.friend);
        this.friendView.searchAdapter.notifyDataSetChanged();
    }
}
