/*
 * Maps a list-row click to chooseServer, with the index fixed at construction first and the
 * clicked position second, so row 3 of list 2 gives chooseServer(2, 3).
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

class ChoiceServerItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceServerActivity activity;
    private final int index;

    ChoiceServerItemClickListener(ChoiceServerActivity activity, int i) {
        this.activity = activity;
        index = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.chooseServer(index, i);
    }
}
