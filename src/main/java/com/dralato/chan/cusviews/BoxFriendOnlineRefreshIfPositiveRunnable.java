package com.dralato.chan.cusviews;

/**
 * Reloads the friend list with the current listType, but only when given a positive delay.
 */
class BoxFriendOnlineRefreshIfPositiveRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final int delay;

    BoxFriendOnlineRefreshIfPositiveRunnable(BoxFriendOnline boxFriendOnline, int i) {
        this.friendView = boxFriendOnline;
        this.delay = i;
    }

    public void run() {
        // A delay of zero or less makes this runnable do nothing.
        if (this.delay > 0) {
            // Passes the current listType back in, so the same list kind is shown again.
            this.friendView.showFriendList(this.friendView.listType);
        }
    }
}
