package com.dralato.chan;

import android.view.View;

/**
 * Updates three badges in order: friends, mail, gifts. A count of zero or less hides its badge.
 */
class UpdateCountersRunnable implements Runnable {
    final ListTableActivity activity;
    private final int first;
    private final int second;
    private final int third;

    UpdateCountersRunnable(ListTableActivity activity, int first, int second, int third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // For example, 3 shows "3" and makes the badge visible. 0 or -1 hides it.
        if (this.first > 0) {
            this.activity.txt_friend_count.setText(new StringBuilder(String.valueOf(this.first)).toString());
            this.activity.txt_friend_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_friend_count.setVisibility(View.GONE);
        }

        // Same rule for the mail count.
        if (this.second > 0) {
            this.activity.txt_mail_count.setText(new StringBuilder(String.valueOf(this.second)).toString());
            this.activity.txt_mail_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_mail_count.setVisibility(View.GONE);
        }

        // Same rule for the gift count.
        if (this.third > 0) {
            this.activity.txt_gift_count.setText(new StringBuilder(String.valueOf(this.third)).toString());
            this.activity.txt_gift_count.setVisibility(View.VISIBLE);
        } else {
            this.activity.txt_gift_count.setVisibility(View.GONE);
        }
    }
}
