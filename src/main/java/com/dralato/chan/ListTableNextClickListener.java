package com.dralato.chan;

import android.view.View;

class ListTableNextClickListener implements View.OnClickListener {
	final ListTableActivity activity;

	ListTableNextClickListener(ListTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBox(2);
	}
}
