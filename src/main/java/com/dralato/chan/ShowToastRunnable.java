/*
 * Shows a toast of text on the activity, with LENGTH_LONG when longDuration is true and
 * LENGTH_SHORT otherwise.
 */
package com.dralato.chan;

import android.view.Gravity;
import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final ListTableActivity activity;
    private final boolean longDuration;
    private final String text;

    ShowToastRunnable(ListTableActivity activity, boolean longDuration, String text) {
        this.activity = activity;
        this.longDuration = longDuration;
        this.text = text;
    }

    @Override
    public void run() {
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(activity, text, duration);
        // With Gravity.CENTER, a negative y offset moves the toast upward, here 100 pixels above
        // the middle.
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }
}
