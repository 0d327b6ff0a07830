/*
 * Acts as a dialog click listener that ignores the which argument, so any button or item makes the
 * rank screen call exitToServerChoice.
 */
package com.dralato.chan;

import android.content.DialogInterface;

class RankDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final RankActivity rankActivity;

    RankDialogClickListener(RankActivity activity) {
        rankActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        rankActivity.exitToServerChoice();
    }
}
