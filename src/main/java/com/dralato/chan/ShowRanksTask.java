package com.dralato.chan;

import com.dralato.chan.cusviews.ListRankView;
import com.dralato.model.Group;

import java.util.List;

/**
 * Shows the table's ranking. The view is created and added to rootLayout once; later calls only
 * refill it.
 */
class ShowRanksTask implements Runnable {
	final PlayBoardActivity activity;
	private final List<Group> groups;

	ShowRanksTask(PlayBoardActivity activity, List<Group> groups) {
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public void run() {
		if (activity.rankView == null) {
			activity.rankView = new ListRankView(activity);
			activity.rootLayout.addView(activity.rankView, activity.fullScreenParams());
		}
		activity.rankView.showRanks(groups);
	}
}
