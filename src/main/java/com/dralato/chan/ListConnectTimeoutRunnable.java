/*
 * Connection watchdog for the table list: shows a fixed connection-error text unless transitioning
 * is already true, which FinishLoadRunnable and RefreshListRunnable set.
 */
package com.dralato.chan;

class ListConnectTimeoutRunnable implements Runnable {
    final ListTableActivity activity;

    ListConnectTimeoutRunnable(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.transitioning) {
            this.activity.showInfo("Lỗi kết nối tới server");
        }
    }
}
