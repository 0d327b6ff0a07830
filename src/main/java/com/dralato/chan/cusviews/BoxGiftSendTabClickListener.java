/*
 * Click handler that calls resetTabs, selects sendTab and then calls showGiftSend with an empty
 * string and -1.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxGiftSendTabClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftSendTabClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.resetTabs();
        this.giftView.sendTab.setSelected(true);
        this.giftView.showGiftSend("", -1);
    }
}
