/*
 * Click handler that moves the gift box to its tab 2 through switchTab.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxGiftTabTwoClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftTabTwoClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public void onClick(View view) {
        this.giftView.switchTab(2);
    }
}
