package com.dralato.chan.cusviews;

import android.view.View;

class InviteClickListener implements View.OnClickListener
{
    final InviteView view;

    InviteClickListener(InviteView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Closes the invite view on any click.
        this.view.hide();
    }
}
