/*
 * Click handler that calls resetTabs, selects newFriendTab and calls showFriendList with the fixed
 * type 0, not the view's current listType.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxFriendOnlineNewFriendClickListener implements View.OnClickListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineNewFriendClickListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    public void onClick(View view) {
        this.friendView.resetTabs();
        this.friendView.newFriendTab.setSelected(true);
        this.friendView.showFriendList(0);
    }
}
