/*
 * Runnable that shows its message in a long Toast built from the friend box's context. Run it on
 * the main thread, because showing a Toast is a UI operation.
 */
package com.dralato.chan.cusviews;

import android.widget.Toast;

class BoxFriendOnlineToastRunnable implements Runnable {

    final BoxFriendOnline friendView;
    private final String message;

    BoxFriendOnlineToastRunnable(BoxFriendOnline boxFriendOnline, String message) {
        this.friendView = boxFriendOnline;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.friendView.context, this.message, Toast.LENGTH_LONG).show();
    }
}
