/*
 * Close-button listener that hides the activity's userInfoView, reached through the
 * ShowInfoUserRunnable that registered it.
 */
package com.dralato.chan;

import android.view.View;

class InfoUserCloseListener implements View.OnClickListener {

	final ShowInfoUserRunnable parent;
	
	InfoUserCloseListener(ShowInfoUserRunnable act) {
		parent = act;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.userInfoView.hide();
	}

}
