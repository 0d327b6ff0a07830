/*
 * Closes the loading dialog of ListTableActivity if one exists; any exception from dismiss is
 * printed and swallowed, so none escapes run.
 */
package com.dralato.chan;

class DismissProgressRunnable implements Runnable {
    final ListTableActivity activity;

    DismissProgressRunnable(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
