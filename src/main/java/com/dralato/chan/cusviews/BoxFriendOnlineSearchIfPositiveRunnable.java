package com.dralato.chan.cusviews;

/**
 * Shows the friend search, but only when given a positive delay.
 */
class BoxFriendOnlineSearchIfPositiveRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final int delay;

    BoxFriendOnlineSearchIfPositiveRunnable(BoxFriendOnline boxFriendOnline, int i) {
        this.friendView = boxFriendOnline;
        this.delay = i;
    }

    public void run() {
        // A delay of zero or less makes this runnable do nothing.
        if (this.delay > 0) {
            this.friendView.showSearchFriends();
        }
    }
}
