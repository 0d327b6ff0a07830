/*
 * Runnable that shows the given text as a long toast in the owning BoxMessage's context.
 */
package com.dralato.chan.cusviews;

import android.widget.Toast;

class ShowToastRunnable implements Runnable
{
    final BoxMessage owner;
    private final String text;

    ShowToastRunnable(BoxMessage owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    public void run()
    {
        // Must run on the UI thread.
        Toast.makeText(this.owner.context, this.text, Toast.LENGTH_LONG).show();
    }
}
