/*
 * On every touch event, dims the millionaire button, clears the experience button's filter and
 * shows experienceRanking, marking this tab as the current one.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class RankExperienceTabTouchListener implements View.OnTouchListener {
    final RankActivity rankActivity;

    RankExperienceTabTouchListener(RankActivity activity) {
        rankActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        rankActivity.millionaireButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        rankActivity.experienceButton.setColorFilter(null);
        rankActivity.showRanking(rankActivity.experienceRanking);
        // Returning false lets the view's own touch handling run after this listener.
        return false;
    }
}
