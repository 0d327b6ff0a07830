package com.dralato.chan.cusviews;

import android.view.View;

class EditUserClickListener implements View.OnClickListener
{
    final InfoUserView view;

    EditUserClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the app's store listing.
        this.view.openStoreListing();
    }
}
