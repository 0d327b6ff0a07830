/*
 * Click handler that calls the server-choice screen's chooseServer with index 6 and position 1,
 * ignoring the clicked view.
 */
package com.dralato.chan;

import android.view.View;

class DaLoiDaiSecondWindowClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    DaLoiDaiSecondWindowClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This makes the same chooseServer(6, 1) call as DaLoiDaiClickListener.
        activity.chooseServer(6, 1);
    }
}
