package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class RankMoneyTabTouchListener implements View.OnTouchListener {
    final RankActivity rankActivity;

    RankMoneyTabTouchListener(RankActivity activity) {
        rankActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This mirrors the first tab: it darkens the other button, shows moneyRanking and clears
        // this one on every event, after the list update (which dims this button).
        rankActivity.experienceButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        rankActivity.showRanking(rankActivity.moneyRanking);
        rankActivity.millionaireButton.setColorFilter(null);
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
