package com.dralato.chan;

import android.view.View;

class ShowGaPanelTask implements Runnable {
	final PlayBoardActivity activity;

	ShowGaPanelTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Creates the ga view on first use, then loads gaOptions and shows it.
	 */
	public void run() {
		if (activity.gaView == null) {
			activity.createSetGaView();
		}
		activity.gaView.setGa(activity.gaOptions);
		activity.gaView.setVisibility(View.VISIBLE);
	}
}
