/*
 * Touch listener that returns true for every event, so the view it is set on consumes each touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class BoxGiftTouchListener implements View.OnTouchListener {

    final BoxGift giftView;

    BoxGiftTouchListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
