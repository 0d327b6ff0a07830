/*
 * Runnable that carries one message string and shows it as a toast when run. It must run on a
 * thread with a Looper, normally the UI thread.
 */
package com.dralato.chan.cusviews;

import android.widget.Toast;

class ShowInfoToastRunnable implements Runnable
{
    final InfoUserView view;
    private final String message;

    ShowInfoToastRunnable(InfoUserView view, String message)
    {
        this.view = view;
        this.message = message;
    }

    public void run()
    {
        // Long toast, using the info view's own context.
        Toast.makeText(this.view.getContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
