/*
 * Touch listener for the rank button of ChoiceServerActivity; it reads only the action, never the
 * event coordinates, and changes only rankButton.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

/**
 * Press darkens the rank button. Release restores it and opens the rank screen; a cancel only
 * restores it.
 */
class RankButtonTouchListener implements View.OnTouchListener {
    final ChoiceServerActivity activity;

    RankButtonTouchListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.rankButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                activity.rankButton.setColorFilter(null);
                activity.openRankScreen();
                break;

            case MotionEvent.ACTION_CANCEL:
                activity.rankButton.setColorFilter(null);
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the gesture with this
        // listener, so the matching ACTION_UP or ACTION_CANCEL arrives here.
        return true;
    }
}
