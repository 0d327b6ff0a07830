package com.dralato.chan.cusviews;

/**
 * Reloads the friend list with the current listType, but only when given a positive status.
 */
class BoxFriendOnlineRefreshIfPositiveRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final int status;

    BoxFriendOnlineRefreshIfPositiveRunnable(BoxFriendOnline boxFriendOnline, int status) {
        this.friendView = boxFriendOnline;
        this.status = status;
    }

    public void run() {
        // A status of zero or less makes this runnable do nothing.
        if (this.status > 0) {
            // Passes the current listType back in, so the same list kind is shown again.
            this.friendView.showFriendList(this.friendView.listType);
        }
    }
}
