/*
 * Joins the table picked from the table list; list positions are 0-based, table numbers 1-based.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

class TableItemClickListener implements AdapterView.OnItemClickListener {
    final ListTableActivity activity;

    TableItemClickListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 joins table 1, and position 4 joins table 5.
        activity.joinTable(pos + 1);
    }
}
