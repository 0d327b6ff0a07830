/*
 * Runnable that shows its message in a long Toast built from the gift box's context. Run it on the
 * main thread.
 */
package com.dralato.chan.cusviews;

import android.widget.Toast;

class BoxGiftToastRunnable implements Runnable {

    final BoxGift giftView;
    private final String message;

    BoxGiftToastRunnable(BoxGift boxGift, String message) {
        this.giftView = boxGift;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.giftView.context, this.message, Toast.LENGTH_LONG).show();
    }
}
