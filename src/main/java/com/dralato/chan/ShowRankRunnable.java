package com.dralato.chan;

import com.dralato.chan.cusviews.ListRankView;

import java.util.List;

class ShowRankRunnable implements Runnable {
    final ListTableActivity activity;
    private final List ranks;

    ShowRankRunnable(ListTableActivity activity, List ranks) {
        this.activity = activity;
        this.ranks = ranks;
    }

    @Override
    public void run() {
        // Created and added to mycontent once. Later calls reuse it and only refill the ranks.
        if (activity.rankListView == null) {
            activity.rankListView = new ListRankView(activity);
            activity.mycontent.addView(activity.rankListView, activity.fullScreenLayoutParams());
        }
        activity.rankListView.showRanks(ranks);
    }
}
