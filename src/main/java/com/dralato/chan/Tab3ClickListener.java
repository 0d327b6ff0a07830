package com.dralato.chan;

import android.view.View;

/**
 * Selects room mode 3.
 */
class Tab3ClickListener implements View.OnClickListener {
    final ListTableActivity activity;

    Tab3ClickListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mode is the fixed value 3. The clicked view is not read.
        ListTableActivity.selectRoomMode(activity, 3);
    }
}
