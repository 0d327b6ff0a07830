/*
 * Click handler that closes the gift box by calling hideView on its BoxGift.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxGiftCloseClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftCloseClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.hideView();
    }
}
