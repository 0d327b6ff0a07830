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
        // This mirrors the first tab: it darkens this button, clears the other and shows
        // levelRanking on every event.
        rankActivity.experienceButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        rankActivity.millionaireButton.setColorFilter(null);
        rankActivity.showRanking(rankActivity.levelRanking);
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
