/*
 * Shows an info message and then sets suppressNotice, the same two steps DispatchMessageRunnable
 * takes for code 38.
 */
package com.dralato.chan;

class ShowMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    ShowMessageRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showInfo(message);
        activity.suppressNotice = true;
    }
}
