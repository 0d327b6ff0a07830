/*
 * Password submit: sends a join-room request for the current room and table with the trimmed
 * password.
 */
package com.dralato.chan;

import android.view.View;

class SubmitPasswordClickListener implements View.OnClickListener {
    final ListTableActivity activity;

    SubmitPasswordClickListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pass = activity.passwordbox.getTxtPass().getText().toString().trim();
        // The name is "g" + roomId + "b" + tableId, e.g. roomId 2 and tableId 7 give "g2b7".
        String gameName = "g" + activity.roomId + "b" + activity.tableId;
        activity.gameClient.sendJoinRoom(gameName, true, pass);
    }
}
