package com.dralato.chan.cusviews;

/**
 * Switches to tab 1, but only when given a positive status; otherwise it does nothing.
 */
class BoxGiftTabIfPositiveRunnable implements Runnable {

    final BoxGift giftView;
    private final int status;

    BoxGiftTabIfPositiveRunnable(BoxGift boxGift, int status) {
        this.giftView = boxGift;
        this.status = status;
    }

    public void run() {
        if (this.status > 0) {
            this.giftView.switchTab(1);
        }
    }
}
