/*
 * On tap, has the activity send an empty selection; the listener keeps no state of its own.
 */
package com.dralato.chan;

import android.view.View;

class EmptySelectionClickListener implements View.OnClickListener {
	EmptySelectionClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendEmptySelection();
	}
	final PlayBoardActivity activity;
}
