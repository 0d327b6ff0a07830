/*
 * List click handler that looks up the clicked position in the activity's items list and forwards
 * a non-null Badge to onItemSelected; null entries are ignored.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

import com.dralato.model.Badge;

class BankItemClickListener implements AdapterView.OnItemClickListener {
	final NganHangActivity activity;

	BankItemClickListener(NganHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Badge item = activity.items.get(position);
		if (item != null) {
			activity.onItemSelected(item);
		}
	}
}
