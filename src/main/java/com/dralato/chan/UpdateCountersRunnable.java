/*
 * Updates the friend, mail and gift badges independently: each badge shows its count when the
 * count is positive and is set to GONE otherwise, so zero and negative counts both hide it. GONE,
 * unlike INVISIBLE, also frees the badge's layout space.
 */
package com.dralato.chan;

import android.view.View;

class UpdateCountersRunnable implements Runnable {
    final ListTableActivity activity;
    private final int friendCount;
    private final int mailCount;
    private final int giftCount;

    UpdateCountersRunnable(ListTableActivity activity, int friendCount, int mailCount, int giftCount) {
        this.activity = activity;
        this.friendCount = friendCount;
        this.mailCount = mailCount;
        this.giftCount = giftCount;
    }

    @Override
    public void run() {
        // A friendCount of 3 sets the text "3" and makes the badge visible; 0 or -1 only hides it
        // and leaves the old text in place.
        if (this.friendCount > 0) {
            this.activity.txt_friend_count.setText(String.valueOf(this.friendCount));
            this.activity.txt_friend_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_friend_count.setVisibility(View.GONE);
        }

        if (this.mailCount > 0) {
            this.activity.txt_mail_count.setText(String.valueOf(this.mailCount));
            this.activity.txt_mail_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_mail_count.setVisibility(View.GONE);
        }

        if (this.giftCount > 0) {
            this.activity.txt_gift_count.setText(String.valueOf(this.giftCount));
            this.activity.txt_gift_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_gift_count.setVisibility(View.GONE);
        }
    }
}
