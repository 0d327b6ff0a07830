package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class RankSecondTabTouchListener implements View.OnTouchListener {
    final RankActivity rankActivity;

    RankSecondTabTouchListener(RankActivity activity) {
        rankActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This mirrors the first tab: it darkens the other button, shows levelRanking and clears
        // this one on every event, after the list update (which dims this button).
        rankActivity.experienceButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        rankActivity.showRanking(rankActivity.levelRanking);
        rankActivity.millionaireButton.setColorFilter(null);
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
