/*
 * On tap, has the activity send the current card selection.
 */
package com.dralato.chan;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
	SelectionClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendCurrentSelection();
	}
	final PlayBoardActivity activity;
}
