/*
 * Carries a type code and a message, and when run picks which of the activity's dialogs shows the
 * message. Codes 34, 37 and 38 map to showOkDialog, showSimpleDialog and showLoadingError, and 35
 * shows nothing.
 */
package com.dralato.chan;

class ChoiceServerEventRunnable implements Runnable {
    final ChoiceServerActivity activity;
    private final String message;
    private final int type;

    ChoiceServerEventRunnable(ChoiceServerActivity activity, int i, String s) {
        this.activity = activity;
        type = i;
        message = s;
    }

    @Override
    public void run() {
        if (type == 34)
            activity.showOkDialog(message);
        else
        if (type == 35) {
            // type 35 shows nothing
        } else
            if (type == 37) {
                activity.showSimpleDialog(message);
            } else
                if (type == 38) {
                    activity.showLoadingError(message);
                    // Only type 38 sets this flag, and it does so after the error is shown.
                    activity.dialogSuppressed = true;
                } else {
                    // Any code not matched above, such as 36 or 0, ends up here.
                    activity.showMessageDialog(message);
                }
    }
}
