/*
 * Holds a message and, when run, passes it to the rank activity's showAlert.
 */
package com.dralato.chan;

class RankMessageRunnable implements Runnable {
    final RankActivity rankActivity;
    private final String message;

    RankMessageRunnable(RankActivity activity, String s) {
        rankActivity = activity;
        message = s;
    }

    @Override
    public void run() {
        rankActivity.showAlert(message);
    }
}
