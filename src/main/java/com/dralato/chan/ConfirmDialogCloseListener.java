package com.dralato.chan;

import android.view.View;

/**
 * Notice dialog button ("đồng ý"). Only closes the dialog.
 */
class ConfirmDialogCloseListener implements View.OnClickListener {
    final ShowConfirmDialogRunnable parent;

    ConfirmDialogCloseListener(ShowConfirmDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // This hides the dialog and triggers nothing else, unlike the other OK listeners.
        parent.activity.noticeView.hide();
    }
}
