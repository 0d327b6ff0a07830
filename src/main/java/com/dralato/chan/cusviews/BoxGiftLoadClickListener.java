package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Click handler that hides the gift box through hideView.
 */
class BoxGiftLoadClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftLoadClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.hideView();
    }
}
