/*
 * Hides the friend and message boxes, each only if it was ever created; exceptions are printed and
 * swallowed. The gift box and the info view are left as they are.
 */
package com.dralato.chan;

import android.view.View;

class HideBoxesRunnable implements Runnable {
    final ListTableActivity activity;

    HideBoxesRunnable(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (this.activity.friendBox != null) {
                this.activity.friendBox.setVisibility(View.GONE);
            }
            if (this.activity.messageBox != null) {
                this.activity.messageBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
