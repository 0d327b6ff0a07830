package com.dralato.chan;

import android.view.View;

class ListTablePrevClickListener implements View.OnClickListener {
	final ListTableActivity activity;

	ListTablePrevClickListener(ListTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBox(1);
	}
}
