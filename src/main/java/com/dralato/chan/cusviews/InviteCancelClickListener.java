/*
 * Click handler that calls hide on the owning InviteView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class InviteCancelClickListener implements View.OnClickListener
{
    final InviteView view;

    InviteCancelClickListener(InviteView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
