/*
 * Click handler that hands each click to the gift box's sendGift method.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxGiftSendClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftSendClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.sendGift();
    }
}
