/*
 * Click listener that dismisses the dialog it was built with; onClick does not use the stored
 * activity.
 */
package com.dralato.chan;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	private final Dialog dialog;
	
	DismissDialogListener(NganHangActivity act, Dialog d) {
		activity = act;
		dialog = d;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();	
	}

}
