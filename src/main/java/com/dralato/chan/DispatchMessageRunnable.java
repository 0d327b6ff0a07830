/*
 * Routes a server code and its text to one handler of ListTableActivity, always after cancelling
 * the loading indicator: 34 goes to the alert, 35 to a join, 37 to the auto-tour prompt, 38 to
 * info, 44 to the password prompt, and any other code to the status.
 */
package com.dralato.chan;

class DispatchMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final int code;
    private final String data;

    DispatchMessageRunnable(ListTableActivity activity, int code, String data) {
        this.activity = activity;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        activity.cancelLoading();

        if (code == 34) {
            activity.showAlert(data);
        } else if (code == 35) {
            // Code 35 ignores data; roomId is forced to 1 before table 1 is joined.
            activity.roomId = 1;
            activity.joinTable(1);
        } else if (code == 37) {
            activity.showAutoTourPrompt(data);
        } else if (code == 38) {
            activity.showInfo(data);
            activity.suppressNotice = true;
        } else if (code == 44) {
            activity.showPasswordPrompt(data);
        } else {
            activity.showStatus(data);
        }
    }
}
