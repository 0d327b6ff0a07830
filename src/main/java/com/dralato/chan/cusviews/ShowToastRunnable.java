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
        // Duration 1 is Toast.LENGTH_LONG; must run on the UI thread.
        Toast.makeText(this.owner.context, this.text, 1).show();
    }
}
