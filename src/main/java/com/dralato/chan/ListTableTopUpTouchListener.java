package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

/**
 * Touch feedback plus the action of the top-up button: in room modes 5 and 6
 * the request goes to the game client, everywhere else the bank is opened.
 */
class ListTableTopUpTouchListener implements View.OnTouchListener {
    final ListTableActivity activity;

    ListTableTopUpTouchListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A brightness of -30 darkens the button while it is pressed.
                activity.iv_napquan.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                activity.iv_napquan.setColorFilter(null);
                // gameClient is not null-checked, so it must exist in modes 5 and 6.
                if (activity.serverId == 5 || activity.serverId == 6) {
                    activity.gameClient.requestLeaderboard();
                } else {
                    activity.goToBank();
                }
                break;
        }
        // Consumes every event so that ACTION_UP is delivered here.
        return true;
    }
}
