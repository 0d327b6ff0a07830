package com.dralato.chan.cusviews;

/**
 * Shows the friend search, but only when given a positive status.
 */
class BoxFriendOnlineSearchIfPositiveRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final int status;

    BoxFriendOnlineSearchIfPositiveRunnable(BoxFriendOnline boxFriendOnline, int status) {
        this.friendView = boxFriendOnline;
        this.status = status;
    }

    public void run() {
        // A status of zero or less makes this runnable do nothing.
        if (this.status > 0) {
            this.friendView.showSearchFriends();
        }
    }
}
