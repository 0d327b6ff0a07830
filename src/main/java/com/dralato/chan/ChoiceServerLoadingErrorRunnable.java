/*
 * Defers showLoadingError with the stored message until run; unlike type 38 in
 * ChoiceServerEventRunnable, it leaves dialogSuppressed unchanged.
 */
package com.dralato.chan;

class ChoiceServerLoadingErrorRunnable implements Runnable {
    final ChoiceServerActivity activity;
    private final String message;

    ChoiceServerLoadingErrorRunnable(ChoiceServerActivity activity, String s) {
        this.activity = activity;
        message = s;
    }

    @Override
    public void run() {
        activity.showLoadingError(message);
    }
}
