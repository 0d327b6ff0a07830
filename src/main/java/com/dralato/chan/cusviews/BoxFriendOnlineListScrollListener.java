/*
 * Endless-scroll hook that, whenever the base listener wants more rows, asks the presenter for
 * that page with the view's current pageSize and listType.
 */
package com.dralato.chan.cusviews;

import com.dralato.adapter.EndlessScrollListener;

class BoxFriendOnlineListScrollListener extends EndlessScrollListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineListScrollListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        this.friendView.presenter.sendRequestListQuery(page, this.friendView.pageSize, this.friendView.listType);
    }
}
