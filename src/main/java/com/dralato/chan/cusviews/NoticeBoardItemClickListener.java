/*
 * Item-click handler that reads the tapped position from two parallel lists and passes the values
 * entry and then the items entry to showContent.
 */
package com.dralato.chan.cusviews;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class NoticeBoardItemClickListener implements AdapterView.OnItemClickListener {

    final NoticeBoardView boardView;
    private final List items;
    private final List values;

    NoticeBoardItemClickListener(NoticeBoardView noticeBoardView, List items, List values) {
        this.boardView = noticeBoardView;
        this.items = items;
        this.values = values;
    }

    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Only items is size-checked, so values needs at least as many entries. With 3 items, a
        // tap at position 3 does nothing.
        if (this.items.size() > pos) {
            this.boardView.showContent((String) this.values.get(pos), (String) this.items.get(pos));
        }
    }
}
