/*
 * Forwards any click on the view it is attached to into chooseServer(5, 1) on the activity it
 * holds.
 */
package com.dralato.chan;

import android.view.View;

class ChanVuongClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    ChanVuongClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseServer(5, 1);
    }
}
