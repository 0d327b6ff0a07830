/*
 * On click, disconnects the activity's gameRoom and then hides its notice view; the notice is
 * hidden only if disconnect returns normally.
 */
package com.dralato.chan;

import android.view.View;

class ChoiceServerCloseClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    ChoiceServerCloseClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gameRoom.disconnect();
        activity.noticeView.hide();
    }
}
