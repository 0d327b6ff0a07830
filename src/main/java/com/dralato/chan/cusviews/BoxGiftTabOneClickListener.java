/*
 * Click handler that moves the gift box to its tab 1 through switchTab.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxGiftTabOneClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftTabOneClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.switchTab(1);
    }
}
