/*
 * Endless-scroll hook that asks the presenter for each requested page of gifts, using the gift
 * box's pageSize and current tabType.
 */
package com.dralato.chan.cusviews;

import com.dralato.adapter.EndlessScrollListener;

class BoxGiftScrollListener extends EndlessScrollListener {

    final BoxGift giftView;

    BoxGiftScrollListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        this.giftView.presenter.sendGiftListQuery(page, this.giftView.pageSize, this.giftView.tabType);
    }
}
