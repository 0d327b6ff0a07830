/*
 * Runnable that applies a loaded page to the gift box: it stores the status as tabType, appends
 * the items to giftList, marks the matching tab and notifies giftAdapter.
 */
package com.dralato.chan.cusviews;

import java.util.List;

class BoxGiftUpdateRunnable implements Runnable {

    final BoxGift giftView;
    private final int status;
    private final List items;

    BoxGiftUpdateRunnable(BoxGift boxGift, int status, List list) {
        this.giftView = boxGift;
        this.status = status;
        this.items = list;
    }

    public void run() {
        this.giftView.tabType = this.status;
        this.giftView.giftList.addAll(this.items);
        this.giftView.resetTabs();
        // A tabType of 1 selects sentTab. Any other value, for example 0 or 2, selects
        // receivedTab.
        if (this.giftView.tabType == 1) {
            this.giftView.sentTab.setSelected(true);
        } else {
            this.giftView.receivedTab.setSelected(true);
        }
        this.giftView.giftAdapter.notifyDataSetChanged();
    }
}
