/*
 * Puts a new RankAdapter over the given list into topListView, replacing any earlier adapter, and
 * dims the millionaire button each time; the money tab's listener clears that filter again.
 */
package com.dralato.chan;

import java.util.List;

import com.dralato.adapter.RankAdapter;
import com.dralato.util.ColorFilters;

class RankListUpdateRunnable implements Runnable {
    final RankActivity rankActivity;
    private final List items;

    RankListUpdateRunnable(RankActivity activity, List list) {
        rankActivity = activity;
        items = list;
    }

    @Override
    public void run() {
        rankActivity.millionaireButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        RankAdapter adapter = new RankAdapter(rankActivity, items);
        rankActivity.topListView.setAdapter(adapter);
    }
}
