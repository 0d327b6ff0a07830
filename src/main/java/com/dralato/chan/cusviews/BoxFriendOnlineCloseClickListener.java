/*
 * Click handler that closes the friend box by calling hideView on the BoxFriendOnline it was built
 * with.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxFriendOnlineCloseClickListener implements View.OnClickListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineCloseClickListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    public void onClick(View view) {
        this.friendView.hideView();
    }
}
