/*
 * Holds a message and, when run, passes it to showMessageDialog, the same dialog
 * ChoiceServerEventRunnable uses for unmatched codes.
 */
package com.dralato.chan;

class ChoiceServerMessageRunnable implements Runnable {
    final ChoiceServerActivity activity;
    private final String message;

    ChoiceServerMessageRunnable(ChoiceServerActivity activity, String s) {
        this.activity = activity;
        message = s;
    }

    @Override
    public void run() {
        activity.showMessageDialog(message);
    }
}
