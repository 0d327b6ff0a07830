package com.dralato.chan;

import android.view.View;

/**
 * Notice dialog "nạp quan" button: closes the dialog and opens the bank
 * via {@link ListTableActivity#goToBank()}.
 */
class TopUpDialogOkListener implements View.OnClickListener {
    final ShowTopUpDialogRunnable parent;

    TopUpDialogOkListener(ShowTopUpDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The shared notice view is hidden whatever goToBank does next.
        parent.activity.noticeView.hide();
        parent.activity.goToBank();
    }
}
