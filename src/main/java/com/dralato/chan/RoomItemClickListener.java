package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

/**
 * Changes to the room picked from the room list.
 */
class RoomItemClickListener implements AdapterView.OnItemClickListener {
    final ListTableActivity activity;

    RoomItemClickListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Switching to the current room is a no-op.
        if (activity.roomId != pos + 1) {
            // List positions start at 0 while room ids start at 1, so position 0 is room 1. This
            // applies to the check above too.
            activity.setRoomMode(pos + 1);
        }
    }
}
