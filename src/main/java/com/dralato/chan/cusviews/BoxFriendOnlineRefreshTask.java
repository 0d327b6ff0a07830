package com.dralato.chan.cusviews;

/**
 * Tells the search adapter that its data has changed, so the list redraws.
 */
class BoxFriendOnlineRefreshTask implements Runnable {

    final BoxFriendOnline friendView;

    BoxFriendOnlineRefreshTask(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    public void run() {
        this.friendView.searchAdapter.notifyDataSetChanged();
    }
}
