/*
 * Click handler that calls resetTabs, selects friendTab and then calls showSearchFriends on the
 * BoxFriendOnline it holds, in that order.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxFriendOnlineFriendClickListener implements View.OnClickListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineFriendClickListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    public void onClick(View view) {
        this.friendView.resetTabs();
        this.friendView.friendTab.setSelected(true);
        this.friendView.showSearchFriends();
    }
}
