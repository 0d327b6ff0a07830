/*
 * Click handler holding one InfoUserView; any click calls that view's openStoreListing, whatever
 * view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class VoteAppClickListener implements View.OnClickListener
{
    final InfoUserView view;

    VoteAppClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the app's store listing.
        this.view.openStoreListing();
    }
}
