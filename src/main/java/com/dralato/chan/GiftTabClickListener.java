package com.dralato.chan;

import android.view.View;

/**
 * Opens box 3, the gift box.
 */
class GiftTabClickListener implements View.OnClickListener {
    final ListTableActivity activity;

    GiftTabClickListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The box is the fixed value 3. The clicked view is not read.
        activity.showBox(3);
    }
}
