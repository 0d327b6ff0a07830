/*
 * Opens the gift-send box for a recipient name and amount: hides the friend box, creates the gift
 * box on first use, then fills it. The message box is not hidden here.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.BoxGift;

class ShowGiftBoxRunnable implements Runnable {
    final ListTableActivity activity;
    private final String name;
    private final int amount;

    ShowGiftBoxRunnable(ListTableActivity activity, String name, int amount) {
        this.activity = activity;
        this.name = name;
        this.amount = amount;
    }

    @Override
    public void run() {
        if (this.activity.friendBox != null) {
            this.activity.friendBox.setVisibility(View.GONE);
        }

        // Created and added to mycontent once. Later calls only refill name and amount.
        if (this.activity.giftBox == null) {
            this.activity.giftBox = new BoxGift(activity);
            this.activity.mycontent.addView(this.activity.giftBox, this.activity.fullScreenLayoutParams());
        }
        // No setVisibility call follows, unlike ShowBoxMessageRunnable; showing the box is left to
        // showGiftSend.
        this.activity.giftBox.showGiftSend(this.name, this.amount);
    }
}
