/*
 * Opens the friend-online box: hides the message and gift boxes, creates the friend box on first
 * use, and asks it to show its friend tab.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.BoxFriendOnline;

class ShowFriendOnlineBoxRunnable implements Runnable {
    final ListTableActivity activity;

    ShowFriendOnlineBoxRunnable(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.messageBox != null) {
            this.activity.messageBox.setVisibility(View.GONE);
        }
        if (this.activity.giftBox != null) {
            this.activity.giftBox.setVisibility(View.GONE);
        }

        // Created and added to mycontent once, then reused on later calls.
        if (this.activity.friendBox == null) {
            this.activity.friendBox = new BoxFriendOnline(activity);
            this.activity.mycontent.addView(this.activity.friendBox, this.activity.fullScreenLayoutParams());
        }
        // Unlike ShowBoxMessageRunnable, no setVisibility call is made here, so a box set GONE
        // earlier by HideBoxesRunnable comes back only through showFriendTab.
        this.activity.friendBox.showFriendTab();
    }
}
