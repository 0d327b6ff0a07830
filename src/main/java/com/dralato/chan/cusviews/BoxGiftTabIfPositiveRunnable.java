package com.dralato.chan.cusviews;

/**
 * Switches to tab 1, but only when given a positive delay; otherwise it does nothing.
 */
class BoxGiftTabIfPositiveRunnable implements Runnable {

    final BoxGift giftView;
    private final int delay;

    BoxGiftTabIfPositiveRunnable(BoxGift boxGift, int i) {
        this.giftView = boxGift;
        this.delay = i;
    }

    public void run() {
        if (this.delay > 0) {
            this.giftView.switchTab(1);
        }
    }
}
