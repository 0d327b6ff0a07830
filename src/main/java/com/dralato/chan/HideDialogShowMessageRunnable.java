package com.dralato.chan;

class HideDialogShowMessageRunnable implements Runnable {
    final ListTableActivity activity;
    private final String message;

    HideDialogShowMessageRunnable(ListTableActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE. The invite view is hidden only when it exists and is showing.
        if (activity.inviteView != null && activity.inviteView.getVisibility() == 0) {
            activity.inviteView.hide();
        }
        activity.showInfo(message);
    }
}
