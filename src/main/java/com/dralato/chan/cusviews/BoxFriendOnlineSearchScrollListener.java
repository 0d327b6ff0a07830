/*
 * Endless-scroll hook that calls sendFriendListQuery for each page the base listener requests,
 * with the view's pageSize and no list type.
 */
package com.dralato.chan.cusviews;

import com.dralato.adapter.EndlessScrollListener;

class BoxFriendOnlineSearchScrollListener extends EndlessScrollListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineSearchScrollListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        this.friendView.presenter.sendFriendListQuery(page, this.friendView.pageSize);
    }
}
