package com.dralato.chan;

/**
 * Cancels the loading spinner and enters transitioning mode.
 */
class FinishLoadRunnable implements Runnable {
    final ListTableActivity activity;

    FinishLoadRunnable(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cancelLoading();
        // Also stops ListConnectTimeoutRunnable from showing its connection error.
        activity.transitioning = true;
    }
}
