/*
 * Connection watchdog for ChoiceServerActivity: when run, it shows a fixed connection-error text
 * unless profileLoaded has already become true.
 */
package com.dralato.chan;

class ChoiceConnectTimeoutRunnable implements Runnable {
    final ChoiceServerActivity activity;

    ChoiceConnectTimeoutRunnable(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.profileLoaded) {
            this.activity.showLoadingError("Lỗi kết nối tới server");
        }
    }
}
