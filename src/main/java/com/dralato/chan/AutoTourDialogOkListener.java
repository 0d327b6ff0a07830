package com.dralato.chan;

import android.view.View;

/**
 * Notice dialog "OK": hide the dialog and switch to auto-tour mode.
 */
class AutoTourDialogOkListener implements View.OnClickListener {
    /**
     * Used only to reach the activity through the runnable that installed it.
     */
    final ShowAutoTourDialogRunnable parent;

    AutoTourDialogOkListener(ShowAutoTourDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.noticeView.hide();
        parent.activity.switchToAutoTour();
    }
}
