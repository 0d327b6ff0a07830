package com.dralato.chan.cusviews;

import com.dralato.model.Friend;

/**
 * Puts the found friend in the search adapter and tells it that its data has changed, so the list
 * redraws.
 */
class BoxFriendOnlineRefreshTask implements Runnable {

    final BoxFriendOnline friendView;
    private final Friend friend;

    BoxFriendOnlineRefreshTask(BoxFriendOnline boxFriendOnline, Friend friend) {
        this.friendView = boxFriendOnline;
        this.friend = friend;
    }

    public void run() {
        this.friendView.searchAdapter.setFriend(this.friend);
        this.friendView.searchAdapter.notifyDataSetChanged();
    }
}
