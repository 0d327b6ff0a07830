/*
 * Gives an image a pressed look and leaves the ranking screen on release. A press darkens it by
 * brightness -30, and lifting the finger clears the filter and calls exitToServerChoice.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class RankBackTouchListener implements View.OnTouchListener {
    final RankActivity rankActivity;
    private final ImageView imageView;

    RankBackTouchListener(RankActivity activity, ImageView view) {
        rankActivity = activity;
        imageView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A press darkens the image, and a release
        // restores it and then exits.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                imageView.setColorFilter(null);
                rankActivity.exitToServerChoice();
                break;
        }
        // Returning true on ACTION_DOWN is what lets Android deliver the later ACTION_UP. Other
        // actions, such as ACTION_CANCEL, fall through the switch, so a cancelled press keeps the
        // dark filter and does not exit.
        return true;
    }
}
