/*
 * Forwards any click into chooseServer(6, 1), the same call the notice listener makes after hiding
 * the notice.
 */
package com.dralato.chan;

import android.view.View;

class DaLoiDaiClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    DaLoiDaiClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseServer(6, 1);
    }
}
